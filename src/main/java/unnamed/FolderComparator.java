/*
 * Comparator for the video folder list that orders Category entries by name regardless of case.
 */
package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.VideoDataActivity;

import java.util.Comparator;

/** Orders the video folders by name, ignoring case. */
public class FolderComparator implements Comparator<Category> {
    public final VideoDataActivity.LoadVideosTask task;

    public FolderComparator(VideoDataActivity.LoadVideosTask task) {
        this.task = task;
    }

    @Override
    public int compare(Category first, Category second) {
        // String.valueOf turns a null name into the text "null", so a null name sorts as that word
        // instead of throwing.
        return String.valueOf(first.name).compareToIgnoreCase(String.valueOf(second.name));
    }
}
