package unnamed;

/**
 * Date-label row ("Today", "Yesterday" or "EEEE, MMM dd yyyy") in the date-grouped lists. Equal by
 * title, so a list lookup with a new header finds the existing one.
 */
public class DateHeader {
    public String title;

    public DateHeader(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DateHeader)) {
            return false;
        }
        String other = ((DateHeader) obj).title;
        return title == null ? other == null : title.equals(other);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
