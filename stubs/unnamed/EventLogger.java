// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class EventLogger {
    public void log(int value, int value2, long value3, Object value4, Object value5) {}
    public void record(Object value) {}
    public void log(EventType eventType) {}
}
