// Stand-in for the renamed protobuf-nano CodedOutputByteBufferNano: a little-endian buffer over the
// given byte range.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferWriter {
    public final ByteBuffer buffer;

    public BufferWriter(byte[] bytes, int offset, int length) {
        this.buffer = ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN);
    }
}
