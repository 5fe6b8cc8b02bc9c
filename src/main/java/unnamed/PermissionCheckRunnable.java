/*
 * On run, checks the storage permission and, only when it is held, starts a LocationLoadTask of
 * the given LocationFragment on the thread pool, passing itself to the task.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionCheckRunnable implements Runnable{


    public final LocationFragment fragment;

    public PermissionCheckRunnable(LocationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        boolean permissionGranted=hasStoragePermission();

        if(permissionGranted){
            fragment.new LocationLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }
    boolean hasStoragePermission() {
        // Below API 23 this is always true; otherwise it reports the runtime grant of
        // WRITE_EXTERNAL_STORAGE for the fragment's activity.
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(
                        fragment.getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED;
    }

}
