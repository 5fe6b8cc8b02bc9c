// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface ComponentBuilder {
    Object build();
    ComponentBuilder setStorageModule(StorageModule storageModule);
    ComponentBuilder setNetworkModule(NetworkModule networkModule);
    ComponentBuilder setRenderContext(RenderContext renderContext);
}
