// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ExecutorComponent {
    public ExecutorComponent(Object value, Object value2, Object value3) {}
}
