/*
 * Binder interface for reading adapter and SDK version names, loading an ad request with or
 * without flags, and checking readiness.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediationInfoProxy extends IInterface {
    String getAdapterVersionName() throws RemoteException;
    String getSdkVersionName() throws RemoteException;
    void loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException;
    void loadAdWithFlags(AdRequestParcel adRequestParcel, int flags) throws RemoteException;
    boolean isReady() throws RemoteException;
}
