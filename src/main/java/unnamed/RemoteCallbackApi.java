/*
 * Binder interface that sends a wrapped object with a result listener; the call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackApi extends IInterface {
    void sendRequest(ObjectWrapper objectWrapper, RemoteResultListener callback) throws RemoteException;
}
