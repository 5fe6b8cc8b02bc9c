// Stand-in for protobuf-lite CodedOutputStream (renamed): writes tagged fields in the wire format to a
// growing byte buffer, and computes field sizes.
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Each write goes straight into a growing ByteArrayOutputStream, so this stub never runs out of
 * space and needs no flush(), unlike protobuf's CodedOutputStream, which throws
 * OutOfSpaceException on a full array and buffers until flush() over a stream.
 */
public class CodedOutput {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeRawVarint64((fieldNumber << 3) | wireType);
    }

    public void writeVarint64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeBytes(int fieldNumber, ByteSequence value) {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.size());
        out.write(value.bytes, 0, value.size());
    }

    public void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint64Size(fieldNumber << 3);
    }

    public static int computeVarint64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBytesSize(int fieldNumber, ByteSequence value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value.size()) + value.size();
    }
}
