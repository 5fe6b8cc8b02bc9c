// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class MappedProvider<T, U> implements LayoutRenderer<U> {
    public MappedProvider(LayoutRenderer<T> a, Mapper<T, U> b) {}
    public MappedProvider(LazyProvider<T> a, Mapper<T, U> b) {}
    public boolean canRender(RenderContext a, RenderRequest b) { return false; }
    public Task<U> render(RenderContext a, RenderRequest b) { return null; }
}
