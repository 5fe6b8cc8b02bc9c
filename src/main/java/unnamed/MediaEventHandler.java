/*
 * Rx consumer that answers each favourites event by starting a fresh MediaLoadTask on the held
 * fragment.
 */
package unnamed;

import android.os.AsyncTask;

import rx.functions.Action1;

/**
 * Reloads the favourites grid on each MediaEvent.
 */
public class MediaEventHandler implements Action1<MediaEvent> {
    public final MediaGridFragment fragment;

    public MediaEventHandler(MediaGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MediaEvent event) {
        // A new task is built each time because an AsyncTask runs only once; the thread pool lets
        // loads run beside other tasks instead of queuing behind them.
        fragment.new MediaLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
