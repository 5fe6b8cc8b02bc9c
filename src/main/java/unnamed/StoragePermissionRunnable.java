/*
 * Starts the fragment's ScanTask on the thread pool when write access to external storage is held,
 * and does nothing otherwise.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class StoragePermissionRunnable implements Runnable {
    public final ScanFragment fragment;

    public StoragePermissionRunnable(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScanFragment fragment = this.fragment;

        // Below API 23 no runtime check is made. A result of 0 is PERMISSION_GRANTED.
        boolean granted = Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;

        if (granted) {
            fragment.new ScanTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }
}
