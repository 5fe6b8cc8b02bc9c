// Stand-in for protobuf-lite ByteString.ByteArrayCopier (renamed).
package unnamed;

public interface ByteRangeCopyInterface {
    byte[] copyRange(byte[] array, int start, int length);
}
