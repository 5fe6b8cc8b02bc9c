// Stand-in for wasabeef Blurry's BlurFactor: the size to blur at, the blur radius, the downsampling and a tint.
package unnamed;

import android.graphics.Color;

public class BlurParams {
    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
    public int color = Color.TRANSPARENT;
}
