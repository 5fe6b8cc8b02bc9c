// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class FetchSetSupplier implements InjectionProvider {
    public FetchSetSupplier(InjectionProvider<String> a, Object b, Object c, InjectionProvider<Map<RenderStage,SignalFetcher>> d) {}
    public Object get() { return null; }
}
