/*
 * Builds its prompt in code as a centred vertical column holding a message and a button, with no
 * layout file. The button starts SecurityQuestion for a result. If that result is OK and the host
 * is still a PrivateVaultActivity, the fragment replaces itself with a VaultFragment that shares
 * the activity's vault actions.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;

/**
 * Shown by PrivateVaultActivity while no security lock is set up: asks the user to set one
 * (SecurityQuestion, request 1002) and opens the vault once that succeeds.
 */
public class PinSetupFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(getActivity());
        message.setText("Set your security lock for hide photos !");
        message.setGravity(Gravity.CENTER);
        message.setTextColor(getResources().getColor(R.color.black));
        layout.addView(message);
        Button button = new Button(getActivity());
        button.setText("Set lock");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SecurityQuestion.class);
                // The set_secure_pin extra goes out as true. Because the fragment's own
                // startActivityForResult is used, the result comes back to onActivityResult below
                // under request 1002.
                intent.putExtra("set_secure_pin", true);
                startActivityForResult(intent, 1002);
            }
        });
        layout.addView(button);
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel, or a different host activity leaves the prompt in
        // place.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && getActivity() instanceof PrivateVaultActivity) {
            PrivateVaultActivity activity = (PrivateVaultActivity) getActivity();
            VaultFragment vaultFragment = new VaultFragment();
            // vaultActions is set before the commit, so the new fragment already has it when it is
            // attached.
            vaultFragment.vaultActions = activity.vaultActions;
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, vaultFragment).commit();
        }
    }
}
