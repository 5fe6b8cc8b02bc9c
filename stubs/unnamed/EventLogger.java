// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class EventLogger {
    public void log(int a, int b, long c, Object d, Object e) {}
    public void record(Object a) {}
    public void log(EventType a) {}
}
