package unnamed;

import android.view.View;

/**
 * Any click on the view dismisses the owning sort fragment.
 */
public class DismissClickListener4 implements View.OnClickListener {
    public final SortFragment owner;

    public DismissClickListener4(SortFragment sortFragment) {
        this.owner = sortFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
