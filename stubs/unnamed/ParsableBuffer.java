// Stand-in for the media-player ParsableByteArray under another renamed name (skip = skipBytes).
package unnamed;

public class ParsableBuffer extends ByteArrayReader {
    public ParsableBuffer(byte[] data) {
        super(data);
    }

    public void skip(int count) {
        skipBytes(count);
    }
}
