package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utility methods for working with UTF-8: {@linkplain #encodedLength(CharSequence) encoded length},
 * {@linkplain #decodeUtf8(byte[], int, int) decoding}, {@linkplain #encodeUtf8(CharSequence, byte[], int, int)
 * encoding}, {@linkplain #encodeUtf8(CharSequence, ByteBuffer) writing} to {@link ByteBuffer}, and
 * {@linkplain #isValidUtf8(byte[], int, int) validation}.
 */
public final class Utf8Utils {
    /**
     * Chosen once in the static block at the bottom of this class and shared by every call.
     */
    public static final Utf8Processor processor;

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code charSequence}.
     */
    public static int encodedLength(CharSequence charSequence) {
        // ASCII-only input returns after the first scan with utf8Length equal to length.
        int length = charSequence.length();
        int index = 0;

        while (index < length && charSequence.charAt(index) < '\u0080') {
            ++index;
        }

        int utf8Length = length;

        // Starts the full count at the first non-ASCII char; every char already counts one byte.
        while (index < length) {
            char c = charSequence.charAt(index);
            if (c < 2048) {
                // Subtraction binds tighter than >>>, so this adds 1 exactly when c > 127. For 'é'
                // (233), 127 - 233 = -106 and the sign bit gives 1, so it takes 2 bytes.
                utf8Length += 127 - c >>> 31;
                ++index;
                continue;
            }

            int i = charSequence.length();

            for (; index < i; ++index) {
                c = charSequence.charAt(index);
                if (c < '\u0800') {
                    utf8Length += 127 - c >>> 31;
                } else {
                    // Chars from U+0800 up take 3 bytes, so 2 more. A surrogate pair also adds 2
                    // here, and the skipped low surrogate's own 1 brings the pair to 4.
                    utf8Length += 2;
                    if ('\ud800' <= c && c <= '\udfff') {
                        int cp = Character.codePointAt(charSequence, index);
                        // A code point below 65536 here means the surrogate had no partner.
                        if (cp < 65536) {
                            throw new LoneSurrogateException(index, i);
                        }

                        ++index;
                    }
                }
            }
            break;
        }

        // The sum wraps around when the byte count no longer fits in an int.
        if (utf8Length < length) {
            // Adding 2^32 undoes one wrap, e.g. an int sum of -2147483648 is reported as
            // 2147483648.
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + ((long) utf8Length + 4294967296L));
        }

        return utf8Length;
    }

    /**
     * Returns {@code true} if {@code bytes[offset..limit)} is a <em>valid</em> UTF-8 sequence.
     */
    public static boolean isValidUtf8(byte[] bytes, int offset, int limit) {
        // Starts from state 0 and requires state 0 at the end, so input ending inside a character
        // is invalid.
        return processor.validateUtf8(0, bytes, offset, limit) == 0;
    }

    /**
     * Decodes the given portion of the {@code byte} array into a {@link String}.
     *
     * @throws InvalidProtocolException if {@code bytes} does not contain valid UTF-8.
     */
    public static String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolException {
        return processor.decodeUtf8(bytes, index, size);
    }

    /**
     * Encodes {@code in} to UTF-8 into {@code out}, starting at {@code offset}.
     *
     * @param in     the source character sequence to be encoded
     * @param out    the target byte array.
     * @param offset the starting position within the byte array.
     * @param length the length of the byte array to be written to.
     * @return the write position reported by the processor.
     */
    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return processor.encodeUtf8(in, out, offset, length);
    }

    /**
     * Encodes the given character sequence and writes the output to the {@link ByteBuffer}.
     * Array-backed buffers have their position moved past the written bytes.
     *
     * @param seq the source character sequence to be encoded
     * @param out the destination byte buffer
     */
    public static void encodeUtf8(CharSequence seq, ByteBuffer out) {
        Utf8Processor processor = Utf8Utils.processor;
        // arrayOffset maps buffer positions to backing-array indexes and back. With offset 10 and
        // position 5, writing starts at index 15. A returned 40 sets the position to 30.
        if (out.hasArray()) {
            int offset = out.arrayOffset();
            ((Buffer) out).position(encodeUtf8(seq, out.array(), out.position() + offset, out.remaining()) - offset);
            return;
        }
        if (out.isDirect()) {
            processor.encodeUtf8Direct(seq, out);
            return;
        }
        // Covers buffers that neither expose an array nor are direct.
        Utf8Processor.encodeUtf8Default(seq, out);
    }

    /**
     * Packs the bytes of an unfinished sequence into one int, or -1 if they cannot start a valid
     * one. bytes[index - 1] is the lead byte, so index must be at least 1. Only 0 to 2 following
     * bytes are allowed.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        byte byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return partialStateOneByte(byte1);
            case 1:
                return partialStateTwoBytes(byte1, bytes[index]);
            case 2:
                return partialStateThreeBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int partialStateOneByte(int byte1) {
        // Signed -12 is 0xF4. Any larger lead byte, ASCII included, yields -1.
        return byte1 > -12 ? -1 : byte1;
    }

    public static int partialStateTwoBytes(int byte1, int byte2) {
        // Signed values up to -65 are 0x80..0xBF, the continuation range. Each later byte is XORed
        // in 8 bits higher.
        return byte1 <= -12 && byte2 <= -65 ? byte1 ^ (byte2 << 8) : -1;
    }

    public static int partialStateThreeBytes(int byte1, int byte2, int byte3) {
        return byte1 <= -12 && byte2 <= -65 && byte3 <= -65 ? byte1 ^ (byte2 << 8) ^ (byte3 << 16) : -1;
    }

    static {
        // The Unsafe-based processor is used only when both Unsafe flags hold and RuntimeCheck is
        // off.
        processor = UnsafeFlags.hasUnsafe && UnsafeFlags.hasUnsafeArrayAccess && !RuntimeCheck.isEnabled() ? new UnsafeUtf8Processor() : new Utf8Processor2();
    }
}
