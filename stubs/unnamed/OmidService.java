// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.RemoteException;

public interface OmidService {
    void registerAdView(IObjectWrapper a) throws RemoteException;
    void startSession(IObjectWrapper a, IObjectWrapper b) throws RemoteException;
    void endSession(IObjectWrapper a, IObjectWrapper b) throws RemoteException;
    String getOmidVersion() throws RemoteException;
    void setOmidContext(IObjectWrapper a) throws RemoteException;
    boolean isSessionActive(IObjectWrapper a) throws RemoteException;
    IObjectWrapper createAdSession(String a, IObjectWrapper b, String c, String d, String e, String f) throws RemoteException;
}
