// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface LayoutRenderer<T> {
    boolean canRender(RenderContext renderContext, RenderRequest renderRequest);
    Task<T> render(RenderContext renderContext, RenderRequest renderRequest);
}
