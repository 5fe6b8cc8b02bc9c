// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class tv0 {
    public static void d(tv0 tv0, String text) {}
    public static class b {
    }
}
