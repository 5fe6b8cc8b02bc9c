package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

import java.util.Comparator;

/** Orders the items of one moment by their file time, newest first. */
public class MediaItemComparator implements Comparator<MediaItem> {
    public final MomentDataService.LoadMomentsTask task;

    public MediaItemComparator(MomentDataService.LoadMomentsTask task) {
        this.task = task;
    }

    @Override
    public int compare(MediaItem first, MediaItem second) {
        return DateComparator2.comparator.compare(first, second);
    }
}
