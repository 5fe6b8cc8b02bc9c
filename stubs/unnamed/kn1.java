// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class kn1 {
    public kn1(gy1 gy1) {}
}
