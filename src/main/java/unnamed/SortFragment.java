package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mivetec.pics.editor.photo.gallery.R;

/**
 * Sort sheet of the photo grid. A button stores its title in sortTitle; applySort saves it as the
 * sort order (ascending or descending) or as the sort field, and the grid reloads its preferences.
 */
public class SortFragment extends DialogFragment {
    public GalleryFragment listener;
    public String sortTitle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        view.findViewById(R.id.actionAsc).setOnClickListener(new AscendingClickListener(this));
        view.findViewById(R.id.actionDate).setOnClickListener(new DateClickListener(this));
        view.findViewById(R.id.actionCancel).setOnClickListener(new SortFragmentDismissClickListener(this));
        return view;
    }

    public void refresh() {
        applySort();
    }

    public void applySort() {
        if (sortTitle.equals(getString(R.string.title_ascending)) || sortTitle.equals(getString(R.string.title_descending))) {
            MediaUtils.setPhotoSortAscDesc(getContext(), sortTitle);
        } else {
            MediaUtils.setPhotoSortType(getContext(), sortTitle);
        }
        if (listener != null) {
            listener.loadPreferences();
        }
        dismiss();
    }
}
