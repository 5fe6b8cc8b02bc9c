// Stand-in for protobuf-lite Utf8.Processor (renamed): the base that Utf8Processor2 implements, with the
// plain ByteBuffer encoder.
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
    /** The partial-decoding state after checking bytes[index, limit), 0 when complete and valid. */
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws CodedDecodeException;

    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

    public abstract void encodeUtf8Direct(CharSequence in, ByteBuffer out);

    public final int validateUtf8(int state, byte[] bytes, int index, int limit) {
        return partialIsValidUtf8(state, bytes, index, limit);
    }

    /** Writes the UTF-8 form of in at out's position, one code point at a time. */
    public static void encodeUtf8Default(CharSequence in, ByteBuffer out) {
        int length = in.length();
        for (int i = 0; i < length; i++) {
            char c = in.charAt(i);
            if (c < 0x80) {
                out.put((byte) c);
            } else if (c < 0x800) {
                out.put((byte) (0xC0 | (c >>> 6)));
                out.put((byte) (0x80 | (c & 0x3F)));
            } else if (!Character.isSurrogate(c)) {
                out.put((byte) (0xE0 | (c >>> 12)));
                out.put((byte) (0x80 | ((c >>> 6) & 0x3F)));
                out.put((byte) (0x80 | (c & 0x3F)));
            } else {
                if (!Character.isHighSurrogate(c) || i + 1 == length || !Character.isLowSurrogate(in.charAt(i + 1))) {
                    throw new UnpairedSurrogateException(i, length);
                }
                int codePoint = Character.toCodePoint(c, in.charAt(++i));
                out.put((byte) (0xF0 | (codePoint >>> 18)));
                out.put((byte) (0x80 | ((codePoint >>> 12) & 0x3F)));
                out.put((byte) (0x80 | ((codePoint >>> 6) & 0x3F)));
                out.put((byte) (0x80 | (codePoint & 0x3F)));
            }
        }
    }
}
