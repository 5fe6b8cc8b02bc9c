package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.util.Comparator;

/**
 * Orders the image day labels ("Today", "Yesterday", "EEEE, MMM dd yyyy") newest first.
 */
public final class DateKeyComparator implements Comparator<String> {
    public static final DateKeyComparator INSTANCE = new DateKeyComparator();

    @Override
    public int compare(String first, String second) {
        return LoadDataService.compareDateStrings(first, second);
    }
}
