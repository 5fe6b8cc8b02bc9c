// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class BaseAdListener {
    public abstract void onAdError(int a);
    public abstract void onAdFailedToLoad(AdErrorInfo a);
    public abstract void onAdLoaded();
    public abstract void onAdMetadata(AdMetadata a, String b);
    public abstract void onAdMetadataChanged() throws RemoteException;
    public abstract void onAdRequestId(String a);
    public abstract void onAppEventData(AppEventInfo a);
    public abstract void onVideoPlaybackEvent(VideoPlaybackInfo a) throws RemoteException;
    public abstract void onVideoErrorCode(int a) throws RemoteException;
    public abstract void onAdExtras(Bundle a) throws RemoteException;
    public abstract void onAdClicked();
    public abstract void onAdImpression();
    public abstract void onAdClosed();
    public abstract void onAdLeftApplication();
    public abstract void onVideoPlay() throws RemoteException;
    public abstract void onVideoPause();
    public abstract void onVideoEnd();
    public abstract void onAppEvent(String a, String b);
    public abstract void onVideoStart();
    public abstract void onNativeAdLoaded();
    public void dispatchAdUpdates() {}
}
