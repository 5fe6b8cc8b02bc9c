/*
 * Binder interface with four flag calls. Each takes an ObjectWrapper, a string and a boolean or
 * int, and returns an int or an ObjectWrapper. getVersion returns an int, and every call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConnectionInterface extends IInterface {
    int initBooleanFlag(ObjectWrapper wrapper, String str, boolean value) throws RemoteException;

    ObjectWrapper initIntFlag(ObjectWrapper wrapper, String str, int value) throws RemoteException;

    int getBooleanFlag(ObjectWrapper wrapper, String str, boolean value) throws RemoteException;

    ObjectWrapper getIntFlag(ObjectWrapper wrapper, String str, int value) throws RemoteException;

    int getVersion() throws RemoteException;
}
