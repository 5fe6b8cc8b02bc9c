/*
 * Sets the fragment's sortTitle to the ascending-title string resource and then calls refresh. The
 * refresh must come second so that it sees the new title.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;

public class AscendingClickListener implements View.OnClickListener{
    public final SortFragment fragment;

    public AscendingClickListener(SortFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sortTitle = fragment.getString(R.string.title_ascending);
        fragment.refresh();
    }
}
