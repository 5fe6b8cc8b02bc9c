// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class FetchSetSupplier implements InjectionProvider {
    public FetchSetSupplier(InjectionProvider<String> injectionProvider, Object value, Object value2, InjectionProvider<Map<RenderStage,SignalFetcher>> injectionProvider2) {}
    public Object get() { return null; }
}
