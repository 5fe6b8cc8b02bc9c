// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class BinderUnwrapper {
    public static Object asInterface(IBinder a) { return null; }
    public abstract void onAdClosed(lp a);
    public abstract void onAdLoaded(lp a);
    public abstract void onAdClicked(lp a);
    public abstract void onAdOpened(lp a);
    public abstract void onAdStatus(lp a, int b);
    public abstract void onAdEvent(lp a, RewardItemParcel b);
    public abstract void onVideoStarted(lp a);
    public abstract void onVideoPaused(lp a);
    public abstract void onVideoEnded(lp a);
    public abstract void onRewardedVideoStatus(lp a, int b);
    public abstract void onRewardedVideoCompleted(lp a) throws RemoteException;
    public abstract void onExtraData(Bundle a);
}
