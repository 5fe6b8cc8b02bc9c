// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class DiagnosticsSupplier implements InjectionProvider {
    public DiagnosticsSupplier(Object value) {}
    public Object get() { return null; }
}
