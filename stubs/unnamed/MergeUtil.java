// Stand-in for protobuf-lite SchemaUtil's merge helpers (renamed).
package unnamed;

public final class MergeUtil {
    /** Appends other's unknown fields to message's. */
    public static <B> void mergeUnknownFields(ProtoFieldParser<?, B> schema, Object message, Object other) {
        B target = schema.builderFrom(message);
        B source = schema.builderFrom(other);
        // Protobuf merges any unknown fields through the schema, but this stub merges only two
        // UnknownFieldSet values and otherwise writes the message's fields back unchanged.
        if (target instanceof UnknownFieldSet && source instanceof UnknownFieldSet) {
            UnknownFieldSet from = (UnknownFieldSet) source;
            for (int i = 0; i < from.count; i++) {
                ((UnknownFieldSet) target).storeField(from.tags[i], from.values[i]);
            }
        }
        schema.mergeField(message, target);
    }

    public static void mergeExtensions(ExtensionHandler<?> handler, Object message, Object other) {
        ExtensionFieldSet source = handler.getExtensions(other);
        if (!source.fields.entries.isEmpty()) {
            handler.getMutableExtensions(message).mergeFrom(source);
        }
    }
}
