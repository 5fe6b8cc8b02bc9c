// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class ll2<T, U> extends FetcherMapBuilder {
    public ll2(int value, Object value2) {}
    public FetcherMapBuilder put(RenderStage renderStage, InjectionProvider<SignalFetcher> injectionProvider) { return null; }
    public InjectionProvider<Map<RenderStage, SignalFetcher>> build() { return null; }
}
