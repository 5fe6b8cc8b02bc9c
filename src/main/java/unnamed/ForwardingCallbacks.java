/*
 * Relays connection suspended and connected callbacks unchanged to a ConnectionDelegate, including
 * the cause code and a possibly null bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ForwardingCallbacks implements BaseClient.ConnectionListener {
    public final ConnectionDelegate delegate;

    public ForwardingCallbacks(ConnectionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }

    @Override public final void onConnected(@Nullable Bundle bundle) {
        delegate.onConnected(bundle);
    }
}
