// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class MainComponentImpl extends MainComponent {
    public MainComponentImpl(CoreComponent a, ApiModule b, ThreadModule c, ServiceModule d, ClockModule e, AdUnitConfig f, AdRequestConfig g, LoggerModule h, RenderContext i, NetworkModule j, StorageModule k, Object l) {}
}
