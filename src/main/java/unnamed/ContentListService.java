/*
 * Binder interface exposing a name and an item list; either call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ContentListService extends IInterface {
    String getName() throws RemoteException;

    List<NativeImageInterface> getItems() throws RemoteException;
}
