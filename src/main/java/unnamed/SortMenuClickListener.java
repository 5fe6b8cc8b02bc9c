/*
 * Click handler that passes the clicked view to onSortOption1Click on the MainActivity it was
 * created with.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

public class SortMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SortMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public final void onClick(View v){
        this.activity.onSortOption1Click(v);
    }
}
