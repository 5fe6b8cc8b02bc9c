// Stand-in for Glide's RequestBuilder<T>: a small image loader. It decodes a path, File or Uri (a video gives a
// frame) down to the requested size on a background thread, keeps a small memory cache, and hands the Bitmap or
// Drawable to the listener and the ImageView on the main thread, with the placeholder shown meanwhile.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(24 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The latest request of each view, so that a late result never lands in a recycled view. */
    public static final Map<ImageView, RequestBuilder<?>> viewRequests = new WeakHashMap<>();

    public final Class<T> resourceClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;
    public rd options = new rd();
    public RequestListener<T> requestListener;

    /**
     * The loader and manager are ignored here; Glide's RequestBuilder uses them to run and track
     * the request.
     */
    public RequestBuilder(h5 loader, ImageRequestManager manager, Class<T> resourceClass, Context context) {
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /**
     * Only a String model can be set here, while Glide's load also takes a Uri, File, resource id
     * and others.
     */
    public RequestBuilder<T> load(String path) {
        model = path;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<T> apply(rd options) {
        this.options = options;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        requestListener = listener;
        return this;
    }

    /** Loads at the original size (or the override) with no view; the listener gets the result. */
    public RequestBuilder<T> submit() {
        // Unlike Glide's submit, which returns a FutureTarget to wait on, this returns the builder
        // itself.
        start(null, options.width, options.height);
        return this;
    }

    /** Shows the placeholder (or nothing), then loads at the override size or, once laid out, the view's size. */
    public void into(ImageView view) {
        // Unlike Glide, which asserts the main thread here and returns the view target, this
        // checks no thread and returns nothing.
        viewRequests.put(view, this);
        view.setImageDrawable(options.placeholder != 0 ? context.getDrawable(options.placeholder) : null);
        if (options.width <= 0 && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            view.post(() -> {
                if (viewRequests.get(view) == this) {
                    boolean laidOut = view.getWidth() > 0 && view.getHeight() > 0;
                    start(view, laidOut ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels,
                            laidOut ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels);
                }
            });
            return;
        }
        start(view, options.width > 0 ? options.width : view.getWidth(), options.width > 0 ? options.height : view.getHeight());
    }

    public void start(ImageView view, int w, int h) {
        String key = model + "@" + w + "x" + h + "@" + (model instanceof String ? new File((String) model).lastModified() : 0);
        Bitmap cached = options.skipMemoryCache ? null : memoryCache.get(key);
        if (cached != null && Looper.myLooper() == Looper.getMainLooper()) {
            deliver(view, cached, null);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = cached;
            Exception error = null;
            try {
                if (bitmap == null) {
                    bitmap = decode(w, h);
                }
            } catch (Exception | OutOfMemoryError e) {
                error = new Exception(e);
            }
            if (bitmap != null && !options.skipMemoryCache) {
                memoryCache.put(key, bitmap);
            }
            Bitmap result = bitmap;
            Exception failure = error;
            mainHandler.post(() -> deliver(view, result, failure));
        });
    }

    public void deliver(ImageView view, Bitmap bitmap, Exception error) {
        if (view != null && viewRequests.get(view) != this) {
            return;
        }
        GlideTarget<T> target = new GlideTarget<T>() {
        };
        if (bitmap == null) {
            GlideException e = new GlideException("Failed to load " + model, error);
            if (requestListener != null) {
                // The return of onLoadFailed is ignored and no error drawable is shown, so the
                // view keeps the placeholder.
                requestListener.onLoadFailed(e, model, target, true);
            }
            return;
        }
        Object resource = resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        // The data source is always LOCAL and isFirstResource always true here, whatever the load
        // did, unlike Glide.
        if (requestListener != null && requestListener.onResourceReady(resourceClass.cast(resource), model, target, DataSource3.LOCAL, true)) {
            return;
        }
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public InputStream open() throws Exception {
        Uri uri = model instanceof Uri ? (Uri) model : model instanceof File ? Uri.fromFile((File) model) : null;
        if (uri == null && String.valueOf(model).contains("://")) {
            uri = Uri.parse(String.valueOf(model));
        }
        if (uri == null) {
            return new FileInputStream(String.valueOf(model));
        }
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
    }

    /** Decodes with the largest power-of-two sample size that keeps the image at least w x h (w <= 0: original). */
    public Bitmap decode(int w, int h) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        if (opts.outWidth <= 0) {
            return videoFrame();
        }
        int sample = 1;
        while (w > 0 && h > 0 && opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        int degrees = 0;
        try (InputStream in = open()) {
            int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception ignored) {
        }
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** A video (or anything BitmapFactory can't read) gives the frame MediaMetadataRetriever finds. */
    public Bitmap videoFrame() throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model instanceof Uri) {
                retriever.setDataSource(context, (Uri) model);
            } else {
                retriever.setDataSource(model instanceof File ? ((File) model).getPath() : String.valueOf(model));
            }
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
