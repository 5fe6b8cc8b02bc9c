// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ProviderUtils {
    public static Factory<Observer> toFactory(Provider<Observer> provider) { return null; }
    public static InjectionProvider<SignalFetcher> create(InjectionProvider<SignalFetcher> injectionProvider) { return null; }
}
