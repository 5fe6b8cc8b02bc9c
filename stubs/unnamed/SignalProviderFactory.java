// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SignalProviderFactory implements InjectionProvider {
    public SignalProviderFactory(Object value, Object value2, InjectionProvider injectionProvider) {}
    public Object get() { return null; }
}
