// Stand-in for the renamed play-services-ads UnifiedNativeAd implementation (ru) that the code casts to
// for the icon and image list. No instance is ever made, since no ad loads.
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class ru extends sh {
    /** images */
    public List<jh.a> b;
    /** icon */
    public Image c;

    public static class Image extends jh.a {
        /** drawable */
        public Drawable b;

        public Drawable a() {
            return b;
        }
    }
}
