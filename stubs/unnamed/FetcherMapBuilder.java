// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class FetcherMapBuilder {
    public FetcherMapBuilder put(RenderStage renderStage, InjectionProvider<SignalFetcher> injectionProvider) { return null; }
    public InjectionProvider<Map<RenderStage, SignalFetcher>> build() { return null; }
}
