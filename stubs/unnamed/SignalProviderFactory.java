// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SignalProviderFactory implements InjectionProvider {
    public SignalProviderFactory(Object a, Object b, InjectionProvider c) {}
    public Object get() { return null; }
}
