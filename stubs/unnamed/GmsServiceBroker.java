// Stand-in for play-services IGmsServiceBroker (renamed).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A binder interface whose one call requests a service.
 */
public interface GmsServiceBroker extends IInterface {
    void getService(GmsCallbacks callback, GetServiceRequest request) throws RemoteException;
}
