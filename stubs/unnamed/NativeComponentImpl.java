// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class NativeComponentImpl extends NativeComponent {
    public NativeComponentImpl(CoreComponent a, NativeAdModule b, ApiModule c, ThreadModule d, ServiceModule e, ClockModule f, AdUnitConfig g, AdRequestConfig h, LoggerModule i, Object j, Object k, Object l, Object m) {}
    public LoadState loadState() { return null; }
    public AdSourceChainer adSource() { return null; }
}
