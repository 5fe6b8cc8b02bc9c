// Stand-in for play-services-ads NativeAdOptions under another renamed name (AdOptions): a value class.
package unnamed;

import com.google.android.gms.ads.VideoOptions;

public class AdOptions {
    public final VideoOptions videoOptions;

    public AdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class NativeAdOptionsBuilder {
        public VideoOptions videoOptions;

        public AdOptions build() {
            return new AdOptions(videoOptions);
        }
    }
}
