// Stand-in for the renamed play-services-ads NativeAd (jh) and its Image (jh.a).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class jh {
    public abstract static class a {
        /** getDrawable() */
        public abstract Drawable a();
    }
}
