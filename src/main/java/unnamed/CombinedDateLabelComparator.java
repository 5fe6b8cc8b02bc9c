/*
 * Delegates each comparison of two date-label strings to the gallery fragment, so any sort using
 * it follows whatever order that fragment's method defines.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders date-label keys newest first through GalleryFragment.compareDateLabels.
 */
public class CombinedDateLabelComparator implements Comparator<String> {
    public final GalleryFragment fragment;

    public CombinedDateLabelComparator(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(String label1, String label2) {
        return fragment.compareDateLabels(label1, label2);
    }
}
