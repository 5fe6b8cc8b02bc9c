// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ClockImpl implements Clock {
    public static Clock create() { return null; }
    public long now() { return 0; }
    public long currentTimeMillis() { return 0; }
}
