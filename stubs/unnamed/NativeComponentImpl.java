// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class NativeComponentImpl extends NativeComponent {
    public NativeComponentImpl(CoreComponent coreComponent, NativeAdModule nativeAdModule, ApiModule apiModule, ThreadModule threadModule, ServiceModule serviceModule, ClockModule clockModule, AdUnitConfig adUnitConfig, AdRequestConfig adRequestConfig, LoggerModule loggerModule, Object value, Object value2, Object value3, Object value4) {}
}
