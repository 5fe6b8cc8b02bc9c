/*
 * A binder interface through which a DeliveryResult is handed back, possibly across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeliveryCallback extends IInterface {
    void deliverResult(DeliveryResult result) throws RemoteException;
}
