// Stand-in for the renamed image-loader RequestHandler base: decoding options and sample-size helpers.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public abstract class BaseImageLoader {
    public final CachePolicy cachePolicy;
    public final Decoder decoder;
    public final BitmapCache bitmapCache;
    public final RequestPolicy requestPolicy;
    public final Stats stats;

    public BaseImageLoader(CachePolicy cachePolicy, Decoder decoder, BitmapCache bitmapCache, RequestPolicy requestPolicy, Stats stats) {
        this.cachePolicy = cachePolicy;
        this.decoder = decoder;
        this.bitmapCache = bitmapCache;
        this.requestPolicy = requestPolicy;
        this.stats = stats;
    }

    public abstract Bitmap decode(ImageRequest request) throws IOException;

    public abstract CachePolicy.Strategy getDiskCacheStrategy();

    /** Options for the request: bounds are decoded first when it has a target size. */
    public static BitmapFactory.Options createOptions(ImageRequest request) {
        boolean sized = request.targetWidth != 0 || request.targetHeight != 0;
        if (!sized && request.config == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = sized;
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        return options;
    }

    public static boolean needsBounds(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /** Sets the largest sample size that keeps the image at least the target size, then decodes fully. */
    public static void calculateSampleSize(int targetWidth, int targetHeight, BitmapFactory.Options options) {
        int sampleSize = 1;
        if (options.outHeight > targetHeight || options.outWidth > targetWidth) {
            int heightRatio = targetHeight == 0 ? Integer.MAX_VALUE : options.outHeight / targetHeight;
            int widthRatio = targetWidth == 0 ? Integer.MAX_VALUE : options.outWidth / targetWidth;
            sampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
