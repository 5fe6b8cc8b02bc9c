// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Abstract callbacks that subclasses must implement. Only dispatchAdUpdates() has a body, and it
 * is empty, so calling it does nothing.
 */
public abstract class BaseAdListener {
    public abstract void onAdError(int value);
    public abstract void onAdFailedToLoad(AdErrorInfo adErrorInfo);
    public abstract void onAdLoaded();
    public abstract void onAdMetadata(AdMetadata adMetadata, String text);
    public abstract void onAdMetadataChanged() throws RemoteException;
    public abstract void onAdRequestId(String text);
    public abstract void onAppEventData(AppEventInfo appEventInfo);
    public abstract void onVideoPlaybackEvent(VideoPlaybackInfo videoPlaybackInfo) throws RemoteException;
    public abstract void onVideoErrorCode(int value) throws RemoteException;
    public abstract void onAdExtras(Bundle bundle) throws RemoteException;
    public abstract void onAdClicked();
    public abstract void onAdImpression();
    public abstract void onAdClosed();
    public abstract void onAdLeftApplication();
    public abstract void onVideoPlay() throws RemoteException;
    public abstract void onVideoPause();
    public abstract void onVideoEnd();
    public abstract void onAppEvent(String text, String text2);
    public abstract void onVideoStart();
    public abstract void onNativeAdLoaded();
    public void dispatchAdUpdates() {}
}
