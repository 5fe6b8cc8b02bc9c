// Stand-in for Glide's RequestManager: starts a request as a Drawable (load) or a Bitmap (asBitmap).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageRequestManager {
    public final h5 loader;
    public final Context context;

    public ImageRequestManager(h5 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    /** load(path). */
    public o5<Drawable> a(String path) {
        return load(path);
    }

    public o5<Drawable> load(String path) {
        return new o5<>(loader, this, Drawable.class, context).a(path);
    }

    /** asBitmap(). */
    public o5<Bitmap> b() {
        return asBitmap();
    }

    public o5<Bitmap> asBitmap() {
        return new o5<>(loader, this, Bitmap.class, context);
    }
}
