// Stand-in for protobuf-lite CodedInputStream.newInstance (renamed).
package unnamed;

public final class ProtoInputReader {
    /**
     * The immutable flag is ignored here.
     */
    public static ProtoReader newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return new ProtoReader(buffer, offset, length);
    }
}
