// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class InitError extends Exception {
    public InitError(String text, int value) {}
}
