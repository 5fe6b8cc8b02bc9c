// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ContextStorage {
    public ContextStorage(Object value, Object value2) {}
}
