/*
 * Completes an interstitial load for InterstitialAdManager. Both outcomes clear
 * manager.pendingLoad under the manager's lock. Failure reports an error to the failure listener,
 * while success stores the LoadedInterstitial as manager.loadedAd and calls notifyLoaded.
 */
package unnamed;

public final class InterstitialLoadCallback implements FutureResultCallback {

	public final InterstitialAdManager manager;
	public final AdComponent options;

	public InterstitialLoadCallback(InterstitialAdManager manager, AdComponent options) {
		this.manager = manager;
		this.options = options;
	}

	@Override
	public final void onFailure(Throwable error) {
		synchronized (manager) {
			manager.pendingLoad = null;
			((AdComponentImpl) options).failureListenerProvider.get().onAdFailedToLoad(AdErrors.fromThrowable(error));
			l3.a(error, "InterstitialAdManagerShim.onFailure");
		}
	}

	@Override
	public final void onSuccess(Object object) {
		LoadedInterstitial ad = (LoadedInterstitial) object;
		synchronized (manager) {
			manager.pendingLoad = null;
			manager.loadedAd = ad;
			ad.notifyLoaded();
		}
	}
}
