/*
 * Holds one shared comparator that orders media items by their files' modification time, latest
 * first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders a day's items newest file first. */
public class DateComparator2 {
    /**
     * The arguments are swapped in Long.compare to get descending order. A missing file reads as 0
     * and sorts last.
     */
    public static final Comparator<MediaItem> comparator = new Comparator<MediaItem>() {
        @Override
        public int compare(MediaItem first, MediaItem second) {
            return Long.compare(new File(second.path).lastModified(), new File(first.path).lastModified());
        }
    };
}
