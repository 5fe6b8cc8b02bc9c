package unnamed;

import java.util.Comparator;

/**
 * Orders the video date labels newest first through PhotoGalleryAdapter.compareDates.
 */
public class VideoDateComparator implements Comparator<String> {
    public final PhotoGalleryAdapter adapter;

    public VideoDateComparator(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(String label1, String label2) {
        return adapter.compareDates(label1, label2);
    }
}
