// Stand-in for the renamed play-services-ads UnifiedNativeAd (sh): no instance is ever made, since no
// ad loads.
package unnamed;

import com.google.android.gms.ads.VideoController;

public abstract class sh {
    /** getBody() */
    public abstract String a();
    /** getCallToAction() */
    public abstract String b();
    /** getHeadline() */
    public abstract String c();
    /** getPrice() */
    public abstract String d();
    /** getStarRating() */
    public abstract Double e();
    /** getStore() */
    public abstract String f();
    /** getVideoController() */
    public abstract VideoController g();

    /** OnUnifiedNativeAdLoadedListener */
    public interface a {
        void a(sh ad);
    }
}
