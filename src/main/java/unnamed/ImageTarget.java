/*
 * Implementations receive an ImageView through setImage and act on it.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageTarget
{
    void setImage(ImageView v);
}
