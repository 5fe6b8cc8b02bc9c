// Stand-in for the renamed play-services-ads NativeAdOptions (kh) and its Builder (kh.a): a value class.
package unnamed;

import com.google.android.gms.ads.VideoOptions;

public class kh {
    public final VideoOptions videoOptions;

    public kh(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        /** The video options. */
        public VideoOptions e;

        /** build() */
        public kh a() {
            return new kh(e);
        }
    }
}
