/*
 * Raw Comparator that casts both arguments to String and orders them with the adapter's
 * compareDates, so elements that are not Strings throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class StringComparatorAdapter implements Comparator {
    public final PhotoGalleryAdapter comparator;

    public StringComparatorAdapter(PhotoGalleryAdapter comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return comparator.compareDates((String) o1,(String) o2);
    }
}
