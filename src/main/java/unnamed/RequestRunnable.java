/*
 * Handles the outcome of a connection attempt. On success it marks the client callbacks connected
 * and requests the remote service. Otherwise it reports the status to the client registered under
 * the same API key.
 */
package unnamed;

import java.util.Collections;

public final class RequestRunnable implements Runnable {
    public final ApiManager.ClientCallbacks config;
    public final ConnectionStatus status;

    public RequestRunnable(ApiManager.ClientCallbacks config, ConnectionStatus status) {
        this.config = config;
        this.status = status;
    }

    @Override
    public final void run() {
        if (this.status.isSuccess()) {
            config.connected = true;

            // A client that requires sign-in requests the service only when an account accessor is
            // set, and passes the stored scopes. Otherwise nothing is requested here.
            if (config.client.requiresSignIn()) {
                if (config.connected) {
                    if (config.accountAccessor != null) {
                        config.client.getRemoteService(config.accountAccessor, config.scopes);
                    }
                }
                return;
            }
            try {
                // A client without sign-in asks with no account and an empty scope set.
                config.client.getRemoteService(null, Collections.emptySet());
                return;
            } catch (SecurityException e) {
                ApiManager manager = config.outer;
                manager.clients.get(config.apiKey).onConnectionFailed(new ConnectionStatus(10));
                return;
            }
        }
        ApiManager manager = config.outer;
        manager.clients.get(config.apiKey).onConnectionFailed(this.status);
    }
}
