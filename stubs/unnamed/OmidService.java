// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.RemoteException;

public interface OmidService {
    void registerAdView(IObjectWrapper iObjectWrapper) throws RemoteException;
    void startSession(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) throws RemoteException;
    void endSession(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) throws RemoteException;
    String getOmidVersion() throws RemoteException;
    void setOmidContext(IObjectWrapper iObjectWrapper) throws RemoteException;
    boolean isSessionActive(IObjectWrapper iObjectWrapper) throws RemoteException;
    IObjectWrapper createAdSession(String text, IObjectWrapper iObjectWrapper, String text2, String text3, String text4, String text5) throws RemoteException;
}
