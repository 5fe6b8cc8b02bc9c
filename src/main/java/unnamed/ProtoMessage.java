/*
 * Base message type whose bytes and size come from subclass overrides. computeSerializedSize
 * reports the length and writeTo emits the data; both are empty by default, so a bare message is
 * zero bytes. getSerializedSize refreshes cachedSize on every call, and toByteArray uses it to
 * allocate an exact array, writes into it through a BufferWriter, and requires the write to fill
 * it. toString renders the message through a helper and turns reflection failures into an error
 * string.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class ProtoMessage extends AbstractProtoMessage {

    public final int getSerializedSize() {
        // Recomputed on every call rather than read from the cache, then stored for other readers.
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    public void writeTo(BufferWriter output) throws IOException {
    }

    public int computeSerializedSize() {
        return 0;
    }

    public ProtoMessage copy() throws CloneNotSupportedException {
        return (ProtoMessage) super.clone();
    }

    /**
     * Routing clone through copy lets subclasses override one method to change both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            Preconditions.a(null, this, new StringBuffer(), stringBuffer);
        } catch (IllegalAccessException illegalAccessException) {
            String str = "Error printing proto: ";
            String valueOf = String.valueOf(illegalAccessException.getMessage());
            // The failure message follows the fixed prefix, and an empty message yields the prefix
            // alone.
            return valueOf.length() != 0 ? str.concat(valueOf) : new String(str);
        } catch (InvocationTargetException invocationTargetException) {
            String str2 = "Error printing proto: ";
            String valueOf2 = String.valueOf(invocationTargetException.getMessage());
            return valueOf2.length() != 0 ? str2.concat(valueOf2) : new String(str2);
        }
        return stringBuffer.toString();
    }

    public static final byte[] toByteArray(ProtoMessage protoMessage) {
        byte[] bytes = new byte[protoMessage.getSerializedSize()];
        int length = bytes.length;
        try {
            BufferWriter output = new BufferWriter(bytes, 0, length);
            protoMessage.writeTo(output);
            // computeSerializedSize and writeTo must agree. If fewer bytes are written, the
            // leftover count is reported, for example 3 when 10 are expected and 7 are written.
            if (output.buffer.remaining() == 0) {
                return bytes;
            }
            throw new IllegalStateException(String.format("Did not write as much data as expected, %s bytes remaining.", new Object[]{Integer.valueOf(output.buffer.remaining())}));
        } catch (IOException e) {
            // Writing to an in-memory array is not expected to fail, so an IOException is rethrown
            // unchecked.
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    /**
     * -1 until getSerializedSize first runs.
     */
    public volatile int cachedSize = -1;
}
