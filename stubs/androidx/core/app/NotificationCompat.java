// Stand-in for androidx.core.app.NotificationCompat (library not served): its Builder is the framework
// Notification.Builder on a channel.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static class Builder extends Notification.Builder {
        public Builder(Context context, String channelId) { super(context, channelId); }
    }
}
