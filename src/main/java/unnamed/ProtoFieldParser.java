/*
 * Base for keeping protobuf fields that a message does not recognise. Subclasses supply builder
 * creation, merging, tag consumption and storage of length-delimited values. parseField decodes
 * one already-read tag by its wire type and stores the value in an UnknownFieldSet under the
 * re-encoded tag, recursing through groups until their end tag. Although B is generic, parseField
 * casts it to UnknownFieldSet.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoFieldParser<T, B> {

    public abstract boolean consumeTag(ProtoReader fields);

    public abstract void addLengthDelimitedField(B builder, int fieldNumber, ProtoBytes value);

    public abstract void mergeField(Object message, B builder);

    public abstract B builderFrom(Object types);

    public abstract B newBuilder();

    /**
     * Parse a single field from {@code input} and store it in {@code unknownFields}.
     *
     * @return {@code true} unless the tag is an "end group" tag.
     */
    public final boolean parseField(B unknownFields, ProtoReader input) throws IOException {
        // Precondition: input.tag already holds the tag of the field to parse.
        int tag = input.tag;

        // The low three bits give the wire type and the rest give the field number; for example,
        // tag 26 yields wire type 2 and field 3.
        int tagWireType = tag & 7;
        int fieldNumber = tag >>> 3;

        // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group, 5 fixed32
        switch (tagWireType) {
            case 0:
                // The value is stored under fieldNumber << 3, the tag re-encoded with wire type 0.
                long varint = input.readVarint64();
                ((UnknownFieldSet) unknownFields).storeField(fieldNumber << 3, Long.valueOf(varint));
                return true;
            case 1:
                long fixed64 = input.readFixed64();
                ((UnknownFieldSet) unknownFields).storeField(fieldNumber << 3 | 1, Long.valueOf(fixed64));
                return true;
            case 2:
                // Length-delimited bytes are handed to the subclass rather than stored directly.
                addLengthDelimitedField(unknownFields, fieldNumber, input.readBytes());

                return true;
            case 3:
                final UnknownFieldSet group = UnknownFieldSet.newInstance();
                // For field 2, startTag is 16, the matching end tag is 20, and the finished group
                // is stored under 19.
                int startTag = fieldNumber << 3;
                int endTag = startTag | 4;
                // Nested fields are read until nextFieldNumber returns Integer.MAX_VALUE or a
                // nested end-group tag makes parseField return false.
                while (input.nextFieldNumber() != Integer.MAX_VALUE) {
                    if (!parseField((B) group, input)) {
                        break;
                    }
                }
                // The tag that stopped the loop must be this group's own end tag; any other tag
                // throws.
                if (endTag != input.tag) {
                    throw InvalidProtocolException.invalidEndTag();
                }
                // The group is frozen before it is stored in the outer set.
                group.mutable = false;
                ((UnknownFieldSet) unknownFields).storeField(startTag | 3, group);
                return true;
            case 4:
                // Returning false signals the enclosing group loop to stop.
                return false;
            case 5:
                int fixed32 = input.readFixed32();
                ((UnknownFieldSet) unknownFields).storeField(fieldNumber << 3 | 5, Integer.valueOf(fixed32));
                return true;
            default:
                // Wire types 6 and 7 have no meaning and are rejected.
                throw InvalidProtocolException.invalidWireType();
        }
    }
}
