// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class LoadListener implements NativeLoadTarget, AdClickTarget, VideoStartTarget {
    public NativeAdSpec getNativeAdSpec() { return null; }
    public void onNativeAdLoaded() {}
    public void onAdClicked() {}
    public void onVideoStart() {}
}
