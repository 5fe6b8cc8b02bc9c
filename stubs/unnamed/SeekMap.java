// Stand-in for the renamed media-player SeekMap.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    long getChunkTimeUs(long timeUs);
}
