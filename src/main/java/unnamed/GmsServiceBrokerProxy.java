/*
 * Client-side Binder proxy that writes a getService call into a Parcel and sends it to the remote
 * object with transaction code 46.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void getService(GmsCallbacks callback, GetServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callback is written as a null binder. The request is preceded by 1 or 0 so
            // the reader knows whether request fields follow.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // With flags 0 the call waits for the reply, and readException rethrows any exception
            // written by the remote side. The finally block recycles both parcels even when an
            // exception is thrown.
            remote.transact(46, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
