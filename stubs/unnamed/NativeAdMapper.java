// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import java.util.List;

public abstract class NativeAdMapper {
    public abstract void trackView(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3);
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Bundle getExtras();
    public abstract VideoController2 getVideoController();
    public abstract List getImages();
    public abstract void verifyState();
    public abstract double getStarRating();
    public abstract String getStore();
    public abstract String getPrice();
    public abstract NativeImageInterface getIcon();
    public abstract IObjectWrapper getMediaView();
    public abstract IObjectWrapper getAdChoicesView();
    public abstract boolean hasOverrideImages();
    public abstract boolean hasOverrideClickHandling();
    public abstract void checkView(IObjectWrapper iObjectWrapper);
    public abstract void recordImpression(IObjectWrapper iObjectWrapper);
    public abstract void untrackView(IObjectWrapper iObjectWrapper);
    public abstract IObjectWrapper getMediaContent();
    public abstract Provider2 getAdChoicesInfo();
}
