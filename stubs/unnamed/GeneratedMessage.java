// Stand-in for protobuf-lite GeneratedMessageLite as MessageSetSchema names it (renamed): the unknown
// fields, the extendable form with its extension set, and the generated extension type.
package unnamed;

public abstract class GeneratedMessage extends ProtoMessage {
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    public abstract static class ExtendableMessage extends GeneratedMessage {
        public ExtensionFieldSet extensions = new ExtensionFieldSet();

        /** Copies the extension set when it was made immutable, so it can change again. */
        public ExtensionFieldSet ensureExtensionsAreMutable() {
            if (extensions.immutable) {
                ExtensionFieldSet copy = new ExtensionFieldSet();
                copy.mergeFrom(extensions);
                extensions = copy;
            }
            return extensions;
        }
    }

    public static class GeneratedExtension {
    }
}
