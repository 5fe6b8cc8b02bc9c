/*
 * Error consumer of an Rx subscription: each throwable goes to the error log under the
 * MediaGridFragment tag, and nothing else changes.
 */
package unnamed;

import android.util.Log;

import rx.functions.Action1;

/**
 * Logs an error of the favourites event stream.
 */
public class MediaEventErrorHandler implements Action1<Throwable> {
    public final MediaGridFragment fragment;

    public MediaEventErrorHandler(MediaGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("MediaGridFragment", "media event failed", throwable);
    }
}
