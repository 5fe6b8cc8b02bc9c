// Stand-in for protobuf-lite ByteString under another renamed name.
package unnamed;

public class ProtoBytes extends ByteSequence {
    public ProtoBytes(byte[] bytes) {
        super(bytes);
    }
}
