// Stand-in for protobuf-lite Schema (renamed): what a message schema does with messages of type T.
package unnamed;

import java.io.IOException;

public interface ProtoSchema<T> {
    T newInstance();

    void mergeFrom(T message, T other);

    int computeHashCode(T message);

    boolean isInitialized(T message);

    boolean messagesEqual(T message, T other);

    void makeImmutable(T message);

    void mergeFromStream(T message, FieldReader reader, ExtensionLookup extensionRegistry) throws IOException;

    void writeTo(T message, FieldWriter writer) throws IOException;

    void mergeFromBytes(T message, byte[] data, int position, int limit, DecodeRegisters registers) throws IOException;

    int getSerializedSize(T message);
}
