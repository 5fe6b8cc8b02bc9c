// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class RequestBuilderImpl extends AbstractRequestBuilder {
    public Provider<Object> imageCacheProvider;
    public Provider<Object> imageLoaderProvider;
    public Provider<Object> listenerProvider;
    public Provider<Object> monitorProvider;
    public Provider<Object> randomProvider;
    public NativeView getRequestConfig() { return null; }
}
