// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class NativeComponent {
    public LoadState loadState() { return null; }
    public AdSourceChainer adSource() { return null; }
}
