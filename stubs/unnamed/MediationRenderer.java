// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface MediationRenderer {
    void loadAd(RenderContext renderContext, RenderRequest renderRequest, AdapterWrapper adapterWrapper) throws RemoteWrapperException;
    Object createAdResponse(RenderContext renderContext, RenderRequest renderRequest, AdapterWrapper adapterWrapper) throws RemoteWrapperException, AdLoadException;
}
