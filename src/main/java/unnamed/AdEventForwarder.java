/*
 * Receives ad lifecycle callbacks and fans each one out to the listener group supplied at
 * construction. Clicks, impressions, video start, native loads and app events go to their own
 * groups; close and leave-application both go to one AdClosedListener. Load, play, pause and end
 * reach the video controller listener. Error, load-failure, metadata, request-id, app-event-data,
 * playback-event, error-code and extras callbacks have empty bodies, so their data is dropped
 * here.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

public class AdEventForwarder extends BaseAdListener {

    public final ClickListeners clickListeners;

    public final ImageCache imageCache;

    public final VideoStartListeners videoStartListeners;

    public final NativeAdListener nativeAdListener;

    public final PublisherListener publisherListener;

    public final AdClosedListener adClosedListener;

    public final VideoControllerListener videoControllerListener;

    public final AdImpressionListener adImpressionListener;

    /**
     * Stores each collaborator as given, with no checks; the forwarding methods below use them
     * directly.
     */
    public AdEventForwarder(ClickListeners clickListeners, ImageCache imageCache, VideoStartListeners videoStartListeners, NativeAdListener nativeAdListener, PublisherListener publisherListener, AdClosedListener adClosedListener, VideoControllerListener videoControllerListener, AdImpressionListener adImpressionListener) {
        this.clickListeners = clickListeners;
        this.imageCache = imageCache;
        this.videoStartListeners = videoStartListeners;
        this.nativeAdListener = nativeAdListener;
        this.publisherListener = publisherListener;
        this.adClosedListener = adClosedListener;
        this.videoControllerListener = videoControllerListener;
        this.adImpressionListener = adImpressionListener;
    }

    @Override
    public final void onAdError(int i) {
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
    }

    @Override
    public void onAdLoaded() {
        this.videoControllerListener.notifyAdLoaded();
    }

    @Override
    public final void onAdMetadata(AdMetadata adMetadata, String str) {
    }

    @Override
    public void onAdMetadataChanged() throws RemoteException {
    }

    @Override
    public final void onAdRequestId(String str) {
    }

    @Override
    public void onAppEventData(AppEventInfo appEventInfo) {
    }

    @Override
    public void onVideoPlaybackEvent(VideoPlaybackInfo videoPlaybackInfo) throws RemoteException {
    }

    @Override
    public void onVideoErrorCode(int i) throws RemoteException {
    }

    @Override
    public void onAdExtras(Bundle bundle) throws RemoteException {
    }

    @Override
    public final void onAdClicked() {
        // Hands the click group a method reference to apply, rather than calling a target itself.
        this.clickListeners.dispatch(AdClickTarget::onAdClicked);
    }

    @Override
    public void onAdImpression() {
        // The image cache records the impression before impression targets are dispatched, so they
        // run after the cache has been updated.
        this.imageCache.recordImpression();
        this.adImpressionListener.dispatch(ImpressionTarget::onImpression);
    }

    @Override
    public final void onAdClosed() {
        // Close and leave-application share one listener object but reach it through separate
        // methods.
        this.adClosedListener.onClosed();
    }

    @Override
    public final void onAdLeftApplication() {
        this.adClosedListener.onLeftApplication();
    }

    @Override
    public final void onVideoPlay() throws RemoteException {
        // Play uses a dedicated notify call, while pause and end below pass a
        // VideoLifecycleCallbacks method reference to dispatch.
        this.videoControllerListener.notifyVideoPlay();
    }

    @Override
    public final void onVideoPause() {
        this.videoControllerListener.dispatch(VideoController.VideoLifecycleCallbacks::onVideoPause);
    }

    @Override
    public void onVideoEnd() {
        this.videoControllerListener.dispatch(VideoController.VideoLifecycleCallbacks::onVideoEnd);
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        // The event name and its data string are passed on unchanged.
        this.publisherListener.dispatchAppEvent(str, str2);
    }

    @Override
    public final void onVideoStart() {
        this.videoStartListeners.dispatch(VideoStartTarget::onVideoStart);
    }

    @Override
    public final void onNativeAdLoaded() {
        this.nativeAdListener.dispatch(NativeLoadTarget::onNativeAdLoaded);
    }
}
