// Stand-in for androidx.core.graphics.drawable.DrawableCompat (library not served): hands on to the
// framework Drawable, which tints by itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static Drawable wrap(Drawable drawable) { return drawable; }

    public static void setTint(Drawable drawable, int tint) { drawable.setTint(tint); }
}
