// Stand-in for wasabeef Blurry (Blurry.with, Composer, ImageComposer and Blur.of): blur() scales a bitmap down by the
// sampling, box-blurs it three times with the radius (close to a gaussian blur) and tints it.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

public class BlurHelper {
    /** Blurry.with(context). */
    public static Builder from(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public final BlurParams params = new BlurParams();

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** ImageComposer: blurs what a view shows, at once or (async) through BlurTask. */
    public static class ViewCapture {
        public final Context context;
        public final View view;
        public final BlurParams params;
        public final boolean async;
        public final BlurTask.Callback listener;

        public ViewCapture(Context context, View view, BlurParams params, boolean async, BlurTask.Callback listener) {
            this.context = context;
            this.view = view;
            this.params = params;
            this.async = async;
            this.listener = listener;
        }
    }

    /**
     * Unlike Blurry's Blur.of, which returns null when width or height divided by sampling is zero
     * and, for sampling above one, scales the blurred bitmap back up to the requested size, this
     * clamps each side to at least one, uses the source size when a size is unset, and returns the
     * reduced bitmap.
     */
    public static Bitmap blur(Context context, Bitmap source, BlurParams params) {
        int sampling = Math.max(1, params.sampling);
        int w = Math.max(1, (params.width > 0 ? params.width : source.getWidth()) / sampling);
        int h = Math.max(1, (params.height > 0 ? params.height : source.getHeight()) / sampling);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(params.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, w, h, true), 0, 0, paint);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, params.radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r);
            pixels = transpose(boxBlur(transpose(pixels, w, h), h, w, r), h, w);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with r pixels on each side along its row (running sums per channel). */
    public static int[] boxBlur(int[] in, int w, int h, int r) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            long[] sum = new long[4];
            for (int x = -r; x <= r; x++) {
                add(sum, in[row + Math.max(0, Math.min(w - 1, x))], 1);
            }
            for (int x = 0; x < w; x++) {
                int n = 2 * r + 1;
                out[row + x] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16 | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
                add(sum, in[row + Math.min(w - 1, x + r + 1)], 1);
                add(sum, in[row + Math.max(0, x - r)], -1);
            }
        }
        return out;
    }

    public static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * (c >> 16 & 0xff);
        sum[2] += sign * (c >> 8 & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    public static int[] transpose(int[] in, int w, int h) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[x * h + y] = in[y * w + x];
            }
        }
        return out;
    }
}
