// Stand-in for the play-services-ads native image (NativeAd.Image implementation) under its renamed name.
package unnamed;

import android.graphics.drawable.Drawable;

public class AdImage {
    public Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }
}
