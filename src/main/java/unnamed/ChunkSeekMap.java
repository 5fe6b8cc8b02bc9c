/*
 * Seek map over chunks whose start times and offsets come in parallel arrays. The chunk count is
 * taken from the length of the sizes array.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {
    public final long[] timesUs;
    public final long[] offsets;
    public final int count;
    public final long durationUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] times, long[] durations) {
        this.timesUs = times;
        this.offsets = offsets;

        int length = sizes.length;

        this.count = length;

        if (count > 0) {
            // times {0, 1000} with durations {1000, 500} give 1500; with no chunks, the duration
            // is 0.
            this.durationUs = times[count - 1] + durations[count - 1];
        } else {
            this.durationUs = 0;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final long getChunkTimeUs(long timeUs) {
        // Returns the start time of the chunk found by a floor binary search on timesUs.
        return timesUs[Searches.binarySearchFloor(timesUs, timeUs, true)];
    }
}
