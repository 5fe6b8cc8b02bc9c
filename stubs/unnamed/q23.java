// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.RemoteException;

public class q23 {
    public void a(g03 g03) throws RemoteException {}
}
