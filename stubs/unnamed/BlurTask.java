// Stand-in for Blurry's BlurTask: captures the view's drawing, blurs it on the executor and hands the result to the
// callback on the main thread.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurTask {
    public interface Callback {
        void done(BitmapDrawable drawable);
    }

    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "blur");
        t.setDaemon(true);
        return t;
    });

    public final View view;
    public final BlurParams params;
    public final Callback callback;
    public final Bitmap capture;

    public BlurTask(View view, BlurParams params, Callback callback) {
        this.view = view;
        this.params = params;
        this.callback = callback;
        view.setDrawingCacheEnabled(true);
        view.destroyDrawingCache();
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        capture = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        view.setDrawingCacheEnabled(false);
    }

    /**
     * Blurry's execute submits the blur to its thread pool; this one blurs on the calling thread
     * and only posts the result.
     */
    public void execute() {
        if (capture == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), BlurHelper.blur(view.getContext(), capture, params));
        new Handler(Looper.getMainLooper()).post(() -> callback.done(drawable));
    }
}
