/*
 * Dismisses the SortFragment given at construction whenever a view using this listener is clicked;
 * the clicked view is not examined.
 */
package unnamed;

import android.view.View;

public class SortFragmentDismissClickListener implements View.OnClickListener {
    public final SortFragment owner;

    public SortFragmentDismissClickListener(SortFragment sortFragment) {
        this.owner = sortFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
