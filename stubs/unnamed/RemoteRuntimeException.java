// Stand-in for play-services RuntimeRemoteException (renamed).
package unnamed;

import android.os.RemoteException;

public class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(RemoteException cause) {
        super(cause);
    }
}
