/*
 * Subclass of AdEventForwarder that passes its eight dependencies straight to the parent
 * constructor. Its dispatchAdUpdates sends onAdUpdate through the inherited adUpdateDispatcher.
 */
package unnamed;

public final class AdsPresenter extends AdEventForwarder {
    public AdsPresenter(ImageLoader imageLoader, ImageCache imageCache, AdImpressionListeners impressionListeners,
            AdOpenListeners openListeners, AppEventListeners appEventListeners, AdInteractionTracker interactionTracker,
            VideoEventListeners videoEventListeners, AdLoadListeners loadListeners) {
        super(imageLoader, imageCache, impressionListeners, openListeners, appEventListeners, interactionTracker,
                videoEventListeners, loadListeners);
    }

    @Override
    public final void dispatchAdUpdates() {
        this.adUpdateDispatcher.dispatch((ListenerCall<AdUpdateListener>) AdUpdateListener::onAdUpdate);
    }
}
