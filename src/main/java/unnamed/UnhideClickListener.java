package unnamed;

import android.view.View;

/**
 * Moves the selected hidden items back to their folders.
 */
public class UnhideClickListener implements View.OnClickListener {
    public final HidePhotoListFragment fragment;

    public UnhideClickListener(HidePhotoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.unhideSelected();
    }
}
