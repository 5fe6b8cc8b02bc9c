// Stand-in for the renamed play-services BaseGmsClient: the members the GMS callbacks and runnables use.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class RemoteClient {
    public ConnectionDetails connectionDetails;

    public abstract boolean requiresSignIn();

    public abstract void getRemoteService(IInterface accountAccessor, Set<Scope> scopes);

    /** The callbacks the service broker answers after getService. */
    public abstract static class PostInitCallbacks extends GmsCallbacks.Stub {
        public RemoteClient client;

        public abstract void onPostInitComplete(int statusCode, IBinder binder, Bundle bundle);
    }
}
