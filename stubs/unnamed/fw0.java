// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface fw0 {
    void a(g03 g03);
}
