// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class DefaultLayoutRenderer<T> implements LayoutRenderer<T> {
    public DefaultLayoutRenderer(ChainBuilder a, TaskExecutor b, ConfigSource c, EventLogger d) {}
    public boolean canRender(RenderContext a, RenderRequest b) { return false; }
    public Task<T> render(RenderContext a, RenderRequest b) { return null; }
}
