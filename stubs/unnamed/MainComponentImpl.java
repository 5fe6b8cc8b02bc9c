// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class MainComponentImpl extends MainComponent {
    public MainComponentImpl(CoreComponent coreComponent, ApiModule apiModule, ThreadModule threadModule, ServiceModule serviceModule, ClockModule clockModule, AdUnitConfig adUnitConfig, AdRequestConfig adRequestConfig, LoggerModule loggerModule, RenderContext renderContext, NetworkModule networkModule, StorageModule storageModule, Object value) {}
}
