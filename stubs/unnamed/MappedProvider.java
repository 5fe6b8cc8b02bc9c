// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class MappedProvider<T, U> implements LayoutRenderer<U> {
    public MappedProvider(LayoutRenderer<T> layoutRenderer, Mapper<T, U> mapper) {}
    public MappedProvider(LazyProvider<T> lazyProvider, Mapper<T, U> mapper) {}
    public boolean canRender(RenderContext renderContext, RenderRequest renderRequest) { return false; }
    public Task<U> render(RenderContext renderContext, RenderRequest renderRequest) { return null; }
}
