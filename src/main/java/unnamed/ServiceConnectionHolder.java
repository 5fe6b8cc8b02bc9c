/*
 * Tracks one service binding for a key on behalf of a ConnectionOwner and relays connect and
 * disconnect events to every ServiceConnection in its set. connect sets state 3 and binds through
 * the owner's tracker. On success it posts a delayed message 1 for the key; on failure it resets
 * state to 2 and unbinds. Both callbacks run under the owner's lock: they remove that pending
 * message, store the binder and component, notify the set, then set state 1 on connect or 2 on
 * disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionHolder implements ServiceConnection {

    public final Set<ServiceConnection> connections = new HashSet<>();

    /**
     * Starts at 2, the same value restored after a disconnect or a failed bind.
     */
    public int state = 2;

    public boolean bound;

    public IBinder binder;

    public final ServiceKeys.Key key;

    public ComponentName componentName;

    public final ConnectionOwner owner;

    public ServiceConnectionHolder(ConnectionOwner connectionOwner, ServiceKeys.Key key) {
        this.owner = connectionOwner;
        this.key = key;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.owner.lock) {
            // Removing the delayed message first means a connection that arrives in time keeps
            // that message from being delivered.
            this.owner.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : this.connections) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // The state is set only after every registered connection has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            // Binder is cleared but the component name is kept, so it stays available after a
            // disconnect.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : this.connections) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final void connect(String str) {
        this.state = 3;
        ConnectionOwner connectionOwner = this.owner;
        this.bound = connectionOwner.connectionTracker.bindService(connectionOwner.context, this.key.buildIntent(), this, this.key.flags);
        if (this.bound) {
            // Schedule a timeout message for the pending bind.
            Message obtainMessage = this.owner.handler.obtainMessage(1, this.key);
            ConnectionOwner timeoutOwner = this.owner;
            timeoutOwner.handler.sendMessageDelayed(obtainMessage, timeoutOwner.bindTimeoutMillis);
            return;
        }
        this.state = 2;
        // unbindService is still called after a failed bind; Android throws
        // IllegalArgumentException for a connection it does not hold, and that is ignored here.
        try {
            Context context = this.owner.context;
            context.unbindService(this);
        } catch (IllegalArgumentException unused) {
        }
    }
}
