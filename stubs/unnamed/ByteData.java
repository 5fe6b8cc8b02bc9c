// Stand-in for protobuf-lite ByteString under another renamed name.
package unnamed;

public class ByteData extends ProtoBytes {
    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
