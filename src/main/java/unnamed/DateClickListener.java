/*
 * On click, sets the sort fragment's title to the date title string and then re-applies the sort,
 * so applySort sees the new title.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;

public class DateClickListener implements View.OnClickListener {
    public final SortFragment fragment;

    public DateClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.sortTitle = this.fragment.getString(R.string.title_date);
        this.fragment.applySort();
    }
}
