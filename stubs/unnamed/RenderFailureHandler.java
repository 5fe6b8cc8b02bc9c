// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class RenderFailureHandler<T> {
    public RenderFailureHandler(RenderConfigFuture<T> renderConfigFuture, RenderRequest renderRequest, LayoutRenderer<T> layoutRenderer, RenderContext renderContext) {}
}
