// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class b22 {
    public void a(cy1 cy1, Object value, Object value2) {}
}
