// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class NativeImage implements NativeImageInterface {
    public NativeImage(Drawable drawable, Uri uri, double value, int value2, int value3) {}
    public IObjectWrapper getDrawableWrapper() { return null; }
}
