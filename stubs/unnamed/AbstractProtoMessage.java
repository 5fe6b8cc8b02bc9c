// Stand-in for protobuf-lite AbstractMessageLite (renamed), the base of ProtoMessage, which callers also
// use as a lite GeneratedMessageLite: the builder accessors (only generated lite messages have
// builders; the others say so), the Builder state (inherited from BaseMessage) and the static parse
// helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AbstractProtoMessage extends BaseMessage {
    public ProtoMessageBuilder toBuilder() {
        throw new UnsupportedOperationException(getClass().getName() + " has no builder");
    }

    public ProtoMessageBuilder newBuilderForType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no builder");
    }

    /**
     * A new message of the default instance's class holding the parsed fields; fields the stand-in
     * has no schema for are kept as unknown fields of a GeneratedMessage.
     */
    public static ProtoMessage parseFrom(ProtoMessage defaultInstance, byte[] data, int length, Object extensions)
            throws ProtoParseException {
        try {
            ProtoMessage message = defaultInstance.getClass().getDeclaredConstructor().newInstance();
            UnknownFieldSet fields = UnknownFieldSet.newInstance();
            DecodeRegisters registers = new DecodeRegisters();
            int position = 0;
            while (position < length) {
                position = Preconditions.decodeVarint32(data, position, registers);
                position = Preconditions.decodeUnknownField(registers.int1, data, position, length, fields, registers);
            }
            if (message instanceof GeneratedMessage) {
                ((GeneratedMessage) message).unknownFields = fields;
            }
            return message;
        } catch (InvalidProtocolException | ReflectiveOperationException e) {
            ProtoParseException failure = new ProtoParseException();
            failure.initCause(e);
            throw failure;
        }
    }

    /** Messages here have no required fields, so every parsed message is initialized. */
    public static ProtoMessage checkInitialized(ProtoMessage message) {
        return message;
    }

    public static <T> ProtoList<T> mutableCopy(List<T> list) {
        ProtoList<T> copy = new ProtoList<>();
        copy.addAll(list);
        return copy;
    }
}
