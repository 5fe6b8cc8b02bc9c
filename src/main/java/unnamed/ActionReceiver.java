/*
 * Relays every broadcast it receives to the BroadcastCallback given at construction, ignoring the
 * context and the intent contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final BroadcastCallback listener;

    public ActionReceiver(BroadcastCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.listener.onBroadcast();
    }
}
