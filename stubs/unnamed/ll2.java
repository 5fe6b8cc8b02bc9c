// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class ll2<T, U> extends FetcherMapBuilder {
    public ll2(int a, Object b) {}
    public FetcherMapBuilder put(RenderStage a, InjectionProvider<SignalFetcher> b) { return null; }
    public InjectionProvider<Map<RenderStage, SignalFetcher>> build() { return null; }
}
