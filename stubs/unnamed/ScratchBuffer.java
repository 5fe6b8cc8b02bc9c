// Stand-in for the media-player ParsableByteArray under another renamed name: a scratch buffer.
package unnamed;

public class ScratchBuffer extends ByteArrayReader {
    public ScratchBuffer(int limit) {
        super(limit);
    }
}
