package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration for lists with date headers. HeaderProvider is what an adapter tells it about
 * its header rows.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface HeaderProvider {
        boolean isHeader(int position);

        int getLayoutId(int position);

        int findHeaderPosition(int position);

        void bindHeader(View header, int position);

        void onPositionChanged(int position);
    }
}
