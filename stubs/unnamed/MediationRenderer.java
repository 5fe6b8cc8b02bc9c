// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface MediationRenderer {
    void loadAd(RenderContext a, RenderRequest b, AdapterWrapper c) throws RemoteWrapperException;
    Object createAdResponse(RenderContext a, RenderRequest b, AdapterWrapper c) throws RemoteWrapperException, AdLoadException;
}
