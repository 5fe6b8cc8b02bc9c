// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class BinderUnwrapper {
    public static Object asInterface(IBinder iBinder) { return null; }
    public abstract void onAdClosed(lp lp);
    public abstract void onAdLoaded(lp lp);
    public abstract void onAdClicked(lp lp);
    public abstract void onAdOpened(lp lp);
    public abstract void onAdStatus(lp lp, int value);
    public abstract void onAdEvent(lp lp, RewardItemParcel rewardItemParcel);
    public abstract void onVideoStarted(lp lp);
    public abstract void onVideoPaused(lp lp);
    public abstract void onVideoEnded(lp lp);
    public abstract void onRewardedVideoStatus(lp lp, int value);
    public abstract void onRewardedVideoCompleted(lp lp) throws RemoteException;
    public abstract void onExtraData(Bundle bundle);
}
