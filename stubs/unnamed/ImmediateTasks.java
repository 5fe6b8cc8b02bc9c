// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ImmediateTasks {
    public static Task of(Object value) { return null; }
}
