// Stand-in for protobuf-lite CodedInputStreamReader (renamed): field-by-field reading over a byte array.
package unnamed;

public class FieldReader extends ProtoReader {
    public FieldReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public int getFieldNumber() throws InvalidProtocolException {
        return nextFieldNumber();
    }

    /**
     * Protobuf's reader first requires the varint wire type and throws on any other; this stub
     * reads a varint whatever the tag's wire type.
     */
    public int readUInt32() throws InvalidProtocolException {
        return (int) readVarint64();
    }

    @Override
    public ByteData readBytes() throws InvalidProtocolException {
        return new ByteData(super.readBytes().bytes);
    }

    /** Skips the current field; false at an end-group tag. */
    public boolean skipField() throws InvalidProtocolException {
        switch (tag & 7) {
            case 0:
                readVarint64();
                return true;
            case 1:
                readFixed64();
                return true;
            case 2:
                super.readBytes();
                return true;
            case 3:
                int endTag = ((tag >>> 3) << 3) | 4;
                while (getFieldNumber() != Integer.MAX_VALUE && skipField()) {
                }
                if (tag != endTag) {
                    throw InvalidProtocolException.invalidEndTag();
                }
                return true;
            case 4:
                return false;
            case 5:
                readFixed32();
                return true;
            default:
                throw InvalidProtocolException.invalidWireType();
        }
    }
}
