/*
 * Binder callback interface that signals an ad has been muted.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdMuteListener extends IInterface {
    void onAdMuted() throws RemoteException;
}
