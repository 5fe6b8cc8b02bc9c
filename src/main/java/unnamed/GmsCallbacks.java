/*
 * A Binder interface for connection callbacks under the IGmsCallbacks descriptor. Its Stub decodes
 * incoming transactions and forwards them to RemoteClient.PostInitCallbacks. Each subclass of Stub
 * must therefore be that type, or dispatch throws a ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface GmsCallbacks extends IInterface {

    abstract class Stub extends InterfaceBinder implements GmsCallbacks {
        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int typeCode) throws RemoteException {
            int readInt;
            Bundle bundle;
            IBinder readStrongBinder;
            switch (code) {
                case 1:
                    readInt = parcel.readInt();
                    readStrongBinder = parcel.readStrongBinder();
                    bundle = ParcelReader.readTyped(parcel, Bundle.CREATOR);
                   
                    ((RemoteClient.PostInitCallbacks) this).onPostInitComplete(readInt, readStrongBinder, bundle);
                    break;
                case 2:
                    parcel.readInt();
                    bundle = ParcelReader.readTyped(parcel, Bundle.CREATOR);
                   
                    Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
                   
                    break;
                case 3:
                    readInt = parcel.readInt();
                    readStrongBinder = parcel.readStrongBinder();
                    ConnectionDetails details = ParcelReader.readTyped(parcel, ConnectionDetails.CREATOR);
                   
                    RemoteClient.PostInitCallbacks callbacks = (RemoteClient.PostInitCallbacks) this;
                    // Requires the client link to still be set; a null client fails this check
                    // with the given message.
                    Checks.checkNotNull((Object) callbacks.client, (Object) "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
                    Checks.checkNotNull(details);
                    // Stored before forwarding, so the details are already in place when
                    // onPostInitComplete runs.
                    callbacks.client.connectionDetails = details;
                    callbacks.onPostInitComplete(readInt, readStrongBinder, details.bundle);
                    break;
                default:
                    return false;
            }
            // Success is written to the reply only for the three handled codes.
            reply.writeNoException();
            return true;
        }
    }
}
