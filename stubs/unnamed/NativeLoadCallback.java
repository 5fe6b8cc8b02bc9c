// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class NativeLoadCallback {
    public NativeLoadCallback(NativeAdLoader nativeAdLoader, Object value, NativeComponent nativeComponent) {}
}
