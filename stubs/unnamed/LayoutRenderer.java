// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface LayoutRenderer<T> {
    boolean canRender(RenderContext a, RenderRequest b);
    Task<T> render(RenderContext a, RenderRequest b);
}
