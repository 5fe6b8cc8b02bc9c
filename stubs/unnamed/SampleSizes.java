// Stand-in for the renamed media-player MP4 SampleSizeBox interface.
package unnamed;

public interface SampleSizes {
    int getSampleCount();

    int getSampleSize();

    boolean isFixedSampleSize();
}
