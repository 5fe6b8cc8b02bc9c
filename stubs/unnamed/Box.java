// Stand-in for the renamed media-player MP4 leaf atom: its data.
package unnamed;

public class Box {
    public final ParsableBuffer buffer;

    public Box(ParsableBuffer buffer) {
        this.buffer = buffer;
    }
}
