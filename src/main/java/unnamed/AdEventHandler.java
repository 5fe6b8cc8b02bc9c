/*
 * Routes ad interaction callbacks for one AdComponent. A click sends onAdClicked through the
 * component's click-listener provider, a share dispatches ad updates through the event forwarder
 * and then records an interaction, and install does nothing.
 */
package unnamed;

import android.view.View;

public final class AdEventHandler implements AdInteractionCallback {
    public final AdComponent ad;

    @Override
    public final void onAdClick() {
        ListenerDispatcher dispatcher = (ImageLoader) ((AdComponentImpl) this.ad).clickListenersProvider.get();
        dispatcher.dispatch((ListenerCall<AdClickListener>) AdClickListener::onAdClicked);
    }

    @Override
    public final void onShare() {
        this.ad.eventForwarder().dispatchAdUpdates();
        ((AdComponentImpl) this.ad).interactionTrackerProvider.get().onAdInteraction();
    }

    @Override
    public final void onInstall(View view) {}

    public AdEventHandler(AdComponent ad) {
        this.ad = ad;
    }
}
