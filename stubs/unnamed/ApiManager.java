// Stand-in for the renamed play-services GoogleApiManager: its client connections by API key, and the
// per-client callback state RequestRunnable works on.
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map<Object, Connection> clients = new ConcurrentHashMap<>();

    /** One API client's connection; it keeps the last failure. */
    public static class Connection {
        public ConnectionStatus lastFailure;

        public void onConnectionFailed(ConnectionStatus status) {
            lastFailure = status;
        }
    }

    public static class ClientCallbacks {
        public ApiManager outer;
        public RemoteClient client;
        public Object apiKey;
        public boolean connected;
        public IInterface accountAccessor;
        public Set<Scope> scopes;
    }
}
