/*
 * Reads a sample-size table from a box buffer by skipping 12 bytes and then reading a fixed size
 * and a count. A fixed size of 0 means each getSampleSize call reads the next size from the
 * buffer, so calls must follow sample order.
 */
package unnamed;

public final class SampleTableReader implements SampleSizes {
    public final int fixedSampleSize;

    public final int sampleCount;
    public final ParsableBuffer buffer;

    public SampleTableReader(Box containerBox) {
        buffer = containerBox.buffer;
        buffer.skip(12);
        fixedSampleSize = buffer.readInt();
        sampleCount = buffer.readInt();
    }

    @Override
    public final int getSampleSize() {
        return fixedSampleSize == 0 ? buffer.readInt() : fixedSampleSize;
    }

    @Override
    public final boolean isFixedSampleSize() {
        return fixedSampleSize != 0;
    }

    @Override
    public final int getSampleCount() {
        return sampleCount;
    }
}
