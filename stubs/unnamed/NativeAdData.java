// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.view.View;
import java.util.HashMap;
import java.util.List;

public class NativeAdData {
    public View adChoicesView;
    public String body;
    public String callToAction;
    public Bundle extras;
    public String headline;
    public NativeAdImage.AdImage icon;
    public List<NativeAdImage.AdImage> images;
    public View mediaView;
    public boolean overrideClickHandling;
    public boolean overrideImages;
    public String price;
    public double starRating;
    public String store;
    public com.google.android.gms.ads.VideoController videoController;
    public void trackViews(View view, HashMap<String,View> hashMap, HashMap<String,View> hashMap2) {}
    public void recordImpression(View view) {}
    public void untrackView(View view) {}
}
