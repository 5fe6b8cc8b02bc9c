/*
 * Translates rewarded-ad callbacks into calls on four listeners. Close and load go to the
 * lifecycle listener; clicks go through the ImageLoader-typed field as an AdClickListener action;
 * opening and rewarded-video completion go through the reward hub; and the reward item and video
 * end go to the video listener. Status updates, video start and pause, and extra data are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RewardedAdEventListener extends BinderUnwrapper {

    public final AdLifecycleListener interstitialListener;
    public final ImageLoader clickListener;
    public final RewardEventHub rewardListener;

    public final RewardVideoListener videoListener;

    public RewardedAdEventListener(AdLifecycleListener interstitialListener, ImageLoader clickListener,
                                   RewardEventHub rewardListener, RewardVideoListener videoListener) {
        this.interstitialListener = interstitialListener;
        this.clickListener = clickListener;
        this.rewardListener = rewardListener;
        this.videoListener = videoListener;
    }

    @Override
    public final void onAdClosed(lp unwrapper) {
        interstitialListener.onClosed();
    }

    @Override
    public final void onAdLoaded(lp unwrapper) {
        interstitialListener.onLoaded();
    }

    @Override
    public final void onAdClicked(lp unwrapper) {
        // The method reference is the action passed to dispatch, which is left to invoke
        // onAdClicked on its listeners.
        clickListener.dispatch((ListenerAction<AdClickListener>) AdClickListener::onAdClicked);
    }

    @Override
    public final void onAdOpened(lp unwrapper) {
        // Opening goes to the reward hub's listeners, not to the lifecycle listener that receives
        // close and load.
        rewardListener.dispatch((ListenerAction<RewardListener>) RewardListener::onRewardedAdOpened);
    }

    @Override
    public final void onAdStatus(lp unwrapper, int i) {

    }

    @Override
    public final void onAdEvent(lp unwrapper, RewardItemParcel rewardItem) {
        // The reward item is passed on unchanged.
        videoListener.onRewarded(rewardItem);
    }

    @Override
    public final void onVideoStarted(lp unwrapper) {

    }

    @Override
    public final void onVideoPaused(lp unwrapper) {

    }

    @Override
    public final void onVideoEnded(lp unwrapper) {
        // Video end and rewarded-video completion are separate callbacks and reach different
        // listeners: this one goes to the video listener, the other to the reward hub.
        videoListener.onVideoCompleted();
    }

    @Override
    public final void onRewardedVideoStatus(lp unwrapper, int i) {

    }

    @Override
    public final void onRewardedVideoCompleted(lp unwrapper) throws RemoteException {
        rewardListener.dispatch((ListenerAction<RewardListener>) RewardListener::onRewardedVideoCompleted);
    }

    @Override
    public final void onExtraData(Bundle bundle) {

    }
}
