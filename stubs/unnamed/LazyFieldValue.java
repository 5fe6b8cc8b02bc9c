// Stand-in for protobuf-lite LazyField (renamed): a message kept as its bytes until needed.
package unnamed;

public class LazyFieldValue {
    public final ByteSequence bytes;

    public LazyFieldValue(ByteSequence bytes) {
        this.bytes = bytes;
    }

    public ByteSequence toByteString() {
        return bytes;
    }
}
