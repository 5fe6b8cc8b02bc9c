// Stand-in for the renamed play-services GmsClientSupervisor: the shared lock, handler, context, bind
// timeout and connection tracker that ServiceConnectionHolder uses.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

public class ConnectionOwner {
    public final Object lock = new Object();
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Tracker connectionTracker = new Tracker();
    public long bindTimeoutMillis = 5000;

    public ConnectionOwner(Context context) {
        this.context = context;
    }

    public static class Tracker {
        public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
            return context.bindService(intent, connection, flags);
        }
    }
}
