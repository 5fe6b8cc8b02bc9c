// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class VideoControllerListener implements ListenerDispatcher<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks> {
    public void notifyAdLoaded() {}
    public void notifyVideoPlay() {}
    public void dispatch(ListenerCall<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks> listenerCall) {}
}
