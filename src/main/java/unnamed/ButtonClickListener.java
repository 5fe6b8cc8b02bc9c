package unnamed;

import android.view.View;

/**
 * The album list's floating button scrolls the list back to the first row.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final AlbumFragment fragment;

    public ButtonClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.recyclerView.smoothScrollToPosition(0);
    }
}
