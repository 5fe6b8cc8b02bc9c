// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface fu0 {
    void a(int value);
}
