// Stand-in for the renamed image-loader Request: what to load and the target size (0 for none).
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageRequest {
    public Uri uri;
    public int resourceId;
    public int targetWidth;
    public int targetHeight;
    public Bitmap.Config config;
}
