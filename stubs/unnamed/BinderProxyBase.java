// Stand-in for the play-services binder proxy base (renamed): writes the interface token and runs a
// two-way transaction on the remote binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request, recycles it and returns the reply after rethrowing any remote exception. */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel obtainAndWriteInterfaceToken() {
        return newRequestParcel();
    }

    public Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return transact(code, data);
    }

    public void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        transact(code, data).recycle();
    }
}
