/*
 * Runnable that starts the location screen's loading task on the thread pool executor. Below API
 * 23 it starts right away; otherwise it starts only when write-storage permission is granted.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.mivetec.pics.editor.photo.gallery.activity.LocationDataActivity;

/**
 * Starts the location screen's load once storage permission is held; without it nothing is
 * loaded.
 */
public class DelayedLoadRunnable implements Runnable {
    public final LocationDataActivity activity;

    public DelayedLoadRunnable(LocationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The thread pool executor lets this load run in parallel with other AsyncTasks
            // instead of queuing behind them on the serial default.
            activity.new LoadLocationsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
