/*
 * Contract for a bitmap cache keyed by string that reports its size and maximum size.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract interface BitmapCache {
    public abstract int maxSize();

    public abstract int size();

    public abstract Bitmap get(String text);

    public abstract void put(String text, Bitmap bm);
}
