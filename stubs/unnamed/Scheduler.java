// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class Scheduler {
    public Scheduler(Object a, Object b, Object c, Object d, Object e, Object f) {}
}
