package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders moment keys ("folder/EEEE, MMM dd yyyy") by their day, newest first. A key whose day does
 * not parse sorts last.
 */
public class DateNameComparator implements Comparator<String> {
    public final MomentDataService.LoadMomentsTask task;
    public final SimpleDateFormat format;

    public DateNameComparator(MomentDataService.LoadMomentsTask task, SimpleDateFormat format) {
        this.task = task;
        this.format = format;
    }

    @Override
    public int compare(String first, String second) {
        return Long.compare(time(second), time(first));
    }

    public long time(String key) {
        try {
            return format.parse(key.substring(key.lastIndexOf('/') + 1)).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }
}
