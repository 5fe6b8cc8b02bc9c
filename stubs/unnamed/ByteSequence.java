// Stand-in for protobuf-lite ByteString (renamed): an immutable byte sequence.
package unnamed;

import java.util.Arrays;

public class ByteSequence {
    public final byte[] bytes;

    /**
     * Keeps the given array itself rather than a copy, unlike ByteString.copyFrom, which copies
     * it.
     */
    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return ProtoSupport.hashBytes(bytes);
    }
}
