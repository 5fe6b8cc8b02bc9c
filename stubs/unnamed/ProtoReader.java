// Stand-in for protobuf-lite CodedInputStream over a byte array (renamed): reads tags and the values of
// the four wire types.
package unnamed;

import java.util.Arrays;

public class ProtoReader {
    public final byte[] buffer;
    public int pos;
    public final int limit;
    /** The last tag read, 0 at the end. */
    public int tag;

    public ProtoReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    /** Reads the next tag; its field number, or Integer.MAX_VALUE at the end of input. */
    public int nextFieldNumber() throws InvalidProtocolException {
        if (pos >= limit) {
            tag = 0;
            return Integer.MAX_VALUE;
        }
        tag = (int) readVarint64();
        return tag >>> 3;
    }

    public long readVarint64() throws InvalidProtocolException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolException("CodedInputStream encountered a malformed varint.");
    }

    public int readFixed32() throws InvalidProtocolException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (readByte() & 0xFF) << (8 * i);
        }
        return value;
    }

    public long readFixed64() throws InvalidProtocolException {
        return (readFixed32() & 0xFFFFFFFFL) | ((long) readFixed32() << 32);
    }

    public ProtoBytes readBytes() throws InvalidProtocolException {
        int size = (int) readVarint64();
        // A negative size gets the same truncated-input message here, while protobuf reports a
        // negative size separately.
        if (size < 0 || size > limit - pos) {
            throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
        }
        ProtoBytes bytes = new ProtoBytes(Arrays.copyOfRange(buffer, pos, pos + size));
        pos += size;
        return bytes;
    }

    public byte readByte() throws InvalidProtocolException {
        if (pos >= limit) {
            throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return buffer[pos++];
    }
}
