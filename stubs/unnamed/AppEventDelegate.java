// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.RemoteException;

public interface AppEventDelegate {
    void onAppEvent(String text, String text2) throws RemoteException;
}
