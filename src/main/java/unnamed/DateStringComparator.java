/*
 * Orders strings by a date taken from the text after the first slash, parsed with the pattern
 * "EEEE, MMM dd yyyy". Earlier dates come first, and strings whose date cannot be parsed sort
 * last.
 */
package unnamed;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class DateStringComparator implements Comparator {

    public DateStringComparator(ScanFragment fragment) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Date d1 = null;
        String s1 = (String) o1;
        String s2 = (String) o2;
        Log.d("MomentFragment", "compare: " + s1 + "    " + s2);
        // Only the segment between the first and second slash is compared; the text before and
        // after it plays no part.
        String date1 = s1.split("/")[1];
        String date2 = s2.split("/")[1];
        Log.e("MomentFragment", "compare: " + date1 + "    " + date2);
        if (date1 == null || date2 == null) {
            return 0;
        }
        Date newDate = null;
        try {
            // SimpleDateFormat uses the default locale, so day and month names must be in that
            // locale; a parse failure is logged and leaves the date null.
            newDate = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d1 = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(date2);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        if (newDate == null || d1 == null) {
            // A null first date returns 1 and a null second date returns -1, so unparseable
            // entries sort after parseable ones; two nulls compare equal.
            return newDate == null ? (d1 == null ? 0 : 1) : -1;
        }
        if (newDate.equals(d1)) {
            return 0;
        }
        if (newDate.before(d1)) {
            return -1;
        }
        if (newDate.after(d1)) {
            return 1;
        }
        return 0;
    }
}
