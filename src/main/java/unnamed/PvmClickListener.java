package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/**
 * The private vault icon opens PrivateVaultActivity, which asks for the pin setup first when none
 * is stored.
 */
public class PvmClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PvmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivateVaultActivity.class));
    }
}
