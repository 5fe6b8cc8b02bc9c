// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class DefaultLayoutRenderer<T> implements LayoutRenderer<T> {
    public DefaultLayoutRenderer(ChainBuilder chainBuilder, TaskExecutor taskExecutor, ConfigSource configSource, EventLogger eventLogger) {}
    public boolean canRender(RenderContext renderContext, RenderRequest renderRequest) { return false; }
    public Task<T> render(RenderContext renderContext, RenderRequest renderRequest) { return null; }
}
