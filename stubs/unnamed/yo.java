// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class yo {
    public static o62<kn1> a(kn1 kn1) { return null; }
}
