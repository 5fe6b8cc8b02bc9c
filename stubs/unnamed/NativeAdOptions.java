// Stand-in for play-services-ads NativeAdOptions under its renamed name (same class as kh): a value
// class with its two builder names.
package unnamed;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class Builder {
        public VideoOptions e;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            e = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(e);
        }
    }

    public static class NativeAdOptionsBuilder {
        public VideoOptions e;

        public NativeAdOptions a() {
            return new NativeAdOptions(e);
        }
    }
}
