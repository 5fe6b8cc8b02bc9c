/*
 * Scroll listener that shows the owning AlbumFragment's playButton except while item 0 is the
 * first fully visible item.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    public final AlbumFragment owner;

    public ScrollVisibilityListener(AlbumFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // When no item is fully visible, this returns NO_POSITION (-1), which also shows the
        // button.
        if (owner.layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            owner.playButton.setVisibility(View.VISIBLE);
        } else {
            owner.playButton.setVisibility(View.GONE);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
