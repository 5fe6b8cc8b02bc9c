/*
 * Static helpers for protobuf-style message code: null checks that return their argument, UTF-8
 * decoding, hash functions for longs, booleans and byte arrays, and merging one message into a
 * copy of another of the same type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoSupport
{


    public static final Charset UTF_8 = Charset.forName("UTF-8");


    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        byte[] emptyBytes = EMPTY_BYTE_ARRAY;
        ProtoInputReader.newInstance(emptyBytes, 0, emptyBytes.length, false);
    }


    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }


    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }


    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Same folding as Long.hashCode: the high 32 bits are XORed into the low 32.
     */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }


    /**
     * Same values as Boolean.hashCode.
     */
    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }


    /**
     * Seeds the hash with the length and maps a result of 0 to 1; for {1} the hash is 1 * 31 + 1 =
     * 32, and an empty array hashes to 1.
     */
    public static int hashBytes(byte[] bytes) {
        int h = bytes.length;
        h = combineHash(h, bytes, 0, bytes.length);
        return h == 0 ? 1 : h;
    }

    /**
     * Bytes are added as signed values, so 0xFF contributes -1.
     */
    public static int combineHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = (h * 31) + bytes[i];
        }
        return h;
    }

    /**
     * Merges unknown into a builder copied from targetObject and returns the partial build. The
     * second message must be an instance of the builder's default-instance class, or
     * IllegalArgumentException is thrown.
     */
    public static Object mergeFrom2(Object targetObject, Object unknown) {
        ProtoMessageBuilder builder = ((ProtoMessage) targetObject).toBuilder();
        ProtoMessage message = (ProtoMessage) unknown;
        GeneratedProtoMessage.Builder generatedBuilder = (GeneratedProtoMessage.Builder) builder;
        if (!generatedBuilder.defaultInstance.getClass().isInstance(message)) {
            throw new IllegalArgumentException(
                    "mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        generatedBuilder.mergeFrom((GeneratedProtoMessage) (AbstractProtoMessage) message);
        return generatedBuilder.buildPartial();
    }

}
