package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.MomentDataActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Newest first. Date labels ("Today", "Yesterday" or "EEEE, MMM dd yyyy", optionally after a
 * "folder/" prefix) are compared by the day they name; media items by their file's last-modified
 * time.
 */
public class DateComparator implements Comparator<Object> {
    public PhotoGalleryAdapter adapter;

    public DateComparator(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    public DateComparator(MomentDataActivity activity) {
    }

    public DateComparator(DeleteDialogClickListener listener) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (o1 instanceof MediaItem) {
            return DateComparator2.comparator.compare((MediaItem) o1, (MediaItem) o2);
        }
        if (adapter != null) {
            return adapter.compareDates((String) o1, (String) o2);
        }
        // Equal days fall back to the text, so distinct keys of a sorted map never merge.
        int result = toDate((String) o2).compareTo(toDate((String) o1));
        return result != 0 ? result : ((String) o1).compareTo((String) o2);
    }

    public static Date toDate(String label) {
        label = label.substring(label.lastIndexOf('/') + 1);
        Calendar calendar = Calendar.getInstance();
        if (label.equalsIgnoreCase("yesterday")) {
            calendar.add(Calendar.DATE, -1);
        } else if (!label.equalsIgnoreCase("today")) {
            try {
                return new SimpleDateFormat("EEEE, MMM dd yyyy").parse(label);
            } catch (ParseException e) {
                return new Date(0);
            }
        }
        return calendar.getTime();
    }
}
