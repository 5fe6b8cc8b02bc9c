// Stand-in for protobuf-lite's Unsafe-based UTF-8 processor (renamed). This build has no Unsafe access,
// so it hands on to the array-based Utf8Processor2.
package unnamed;

import java.nio.ByteBuffer;

public final class UnsafeUtf8Processor extends Utf8Processor {
    public final Utf8Processor2 safe = new Utf8Processor2();

    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        return safe.partialIsValidUtf8(state, bytes, index, limit);
    }

    public String decodeUtf8(byte[] bytes, int index, int size) throws CodedDecodeException {
        return safe.decodeUtf8(bytes, index, size);
    }

    public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return safe.encodeUtf8(in, out, offset, length);
    }

    public void encodeUtf8Direct(CharSequence in, ByteBuffer out) {
        safe.encodeUtf8Direct(in, out);
    }
}
