/*
 * Handler callback for LocationDataActivity: message what 100 redraws its grid, but only once the
 * adapter exists, and other messages are ignored. Returning false lets the Handler's own
 * handleMessage run as well.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mivetec.pics.editor.photo.gallery.activity.LocationDataActivity;

/** Refreshes the location grid when a load-finished message (what 100) arrives. */
public class HandlerCallback implements Handler.Callback {
    public final LocationDataActivity activity;

    public HandlerCallback(LocationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100 && activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
