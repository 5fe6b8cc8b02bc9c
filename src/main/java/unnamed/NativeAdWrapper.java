/*
 * Adapts a NativeAdData object to the NativeAdMapper contract by reading its public fields and
 * forwarding view calls to it. Views and view maps arrive as IObjectWrapper values and are
 * unwrapped with ObjectWrapperImpl before they reach nativeAd; outgoing views are wrapped the same
 * way. Images are copied into new NativeImage objects on each call, and a null in the source maps
 * to a null result.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdWrapper extends NativeAdMapper {

    /**
     * Source of every value and action; each getter reads its fields at call time rather than
     * caching them.
     */
    public final NativeAdData nativeAd;

    public NativeAdWrapper(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void trackView(IObjectWrapper view, IObjectWrapper clickableViews, IObjectWrapper nonClickableViews) {
        // The wrapped objects must be HashMaps. Because generics are erased, the String and View
        // types inside the maps are not checked at these casts.
        HashMap<String, View> clickables = (HashMap<String, View>) ObjectWrapperImpl.unwrap(clickableViews);
        HashMap<String, View> nonClickables = (HashMap<String, View>) ObjectWrapperImpl.unwrap(nonClickableViews);
        nativeAd.trackViews((View) ObjectWrapperImpl.unwrap(view), clickables, nonClickables);
    }

    @Override
    public final String getHeadline() {
        return nativeAd.headline;
    }

    @Override
    public final String getBody() {
        return nativeAd.body;
    }

    @Override
    public final String getCallToAction() {
        return nativeAd.callToAction;
    }

    @Override
    public final Bundle getExtras() {
        return nativeAd.extras;
    }

    @Override
    public final VideoController2 getVideoController() {
        VideoController controller = nativeAd.videoController;
        // Returns null when the ad has no video controller; otherwise returns the controller's
        // zzdq result.
        return controller != null ? controller.zzdq() : null;
    }

    @Override
    public final List getImages() {
        List<NativeAdImage.AdImage> images = nativeAd.images;
        if (images != null) {
            // A new list is built on every call, so callers may change it without touching
            // nativeAd.images. An empty source list yields an empty list.
            ArrayList<NativeImage> wrappedImages = new ArrayList<>();

            for (NativeAdImage.AdImage image : images) {
                NativeImage nativeImage = new NativeImage(
                        image.getDrawable(),
                        image.getUri(),
                        image.getScale(),
                        image.getWidth(),
                        image.getHeight()
                );
                wrappedImages.add(nativeImage);
            }

            return wrappedImages;
        }
        return null;
    }

    @Override
    public final void verifyState() {
        if (nativeAd == null) {
            // throw null raises a NullPointerException, so the call fails at once when no ad was
            // supplied.
            throw null;
        }
    }

    @Override
    public final double getStarRating() {
        return nativeAd.starRating;
    }

    @Override
    public final String getStore() {
        return nativeAd.store;
    }

    @Override
    public final String getPrice() {
        return nativeAd.price;
    }

    @Override
    public final NativeImageInterface getIcon() {
        NativeAdImage.AdImage image = nativeAd.icon;
        if (image != null) {
            // Copies the icon's drawable, uri, scale and size into a fresh NativeImage, just as
            // getImages does for each image.
            return new NativeImage(
                    image.getDrawable(),
                    image.getUri(),
                    image.getScale(),
                    image.getWidth(),
                    image.getHeight()
            );
        }
        return null;
    }

    @Override
    public final IObjectWrapper getMediaView() {
        View view = nativeAd.mediaView;
        // A missing view stays null rather than becoming an empty wrapper, so callers can tell the
        // two cases apart.
        return view == null ? null : new ObjectWrapperImpl<View>(view);
    }

    @Override
    public final IObjectWrapper getAdChoicesView() {
        View view = nativeAd.adChoicesView;
        return view == null ? null : new ObjectWrapperImpl<View>(view);
    }

    @Override
    public final boolean hasOverrideImages() {
        return nativeAd.overrideImages;
    }

    @Override
    public final boolean hasOverrideClickHandling() {
        return nativeAd.overrideClickHandling;
    }

    @Override
    public final void checkView(IObjectWrapper view) {
        NativeAdData data = nativeAd;
        View unwrapped = (View) ObjectWrapperImpl.unwrap(view);
        // The view is not used further; only a missing ad fails here.
        if (data == null) {
            throw null;
        }
    }

    @Override
    public final void recordImpression(IObjectWrapper view) {
        nativeAd.recordImpression((View) ObjectWrapperImpl.unwrap(view));
    }

    @Override
    public final void untrackView(IObjectWrapper view) {
        nativeAd.untrackView((View) ObjectWrapperImpl.unwrap(view));
    }

    @Override
    public final IObjectWrapper getMediaContent() {
        // No media content or AdChoices info is offered; both of these methods return null.
        return null;
    }

    @Override
    public final Provider2 getAdChoicesInfo() {
        return null;
    }
}
