// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class Scheduler {
    public Scheduler(Object value, Object value2, Object value3, Object value4, Object value5, Object value6) {}
}
