// Stand-in for protobuf-lite ExtensionSchema (renamed) for extendable generated messages.
package unnamed;

public class ExtensionHandler<T> {
    public ExtensionFieldSet getExtensions(Object message) {
        return ((GeneratedMessage.ExtendableMessage) message).extensions;
    }

    public ExtensionFieldSet getMutableExtensions(Object message) {
        return ((GeneratedMessage.ExtendableMessage) message).ensureExtensionsAreMutable();
    }

    /** The registered extension of the default instance's type with that number, or null. */
    public Object findExtensionByNumber(ExtensionLookup registry, ProtoMessage defaultInstance, int number) {
        return registry == null ? null : registry.find(defaultInstance, number);
    }
}
