/*
 * Client-side binder proxy that turns OmidService calls into transactions on a remote object. Each
 * method obtains a parcel already carrying the interface token, writes its arguments in order, and
 * sends it with a fixed transaction code through BinderProxyBase helpers. Void calls use the
 * helper that also checks for a remote exception, while methods with results read them from the
 * reply after that check.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OmidProxy extends BinderProxyBase implements OmidService {

    public OmidProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final void registerAdView(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(parcel, iObjectWrapper);
        // Transaction codes are a positional contract with the remote stub: 4 here, and 2 and 5 to
        // 9 in the other methods.
        this.transactAndReadExceptionReturnVoid(4, parcel);
    }

    @Override
    public final void startSession(IObjectWrapper adWebView, IObjectWrapper omidJsLoader) throws RemoteException {
        Parcel abstractSafeParcelable = this.obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(abstractSafeParcelable, adWebView);
        ParcelUtil.writeStrongInterface(abstractSafeParcelable, omidJsLoader);
        this.transactAndReadExceptionReturnVoid(8, abstractSafeParcelable);
    }

    @Override
    public final void endSession(IObjectWrapper first, IObjectWrapper second) throws RemoteException
    {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(parcel, first);
        ParcelUtil.writeStrongInterface(parcel, second);
        this.transactAndReadExceptionReturnVoid(5, parcel);
    }

    @Override
    public final String getOmidVersion() throws RemoteException
    {
        // Only the token is sent; after the exception check, the reply's next value is the version
        // string.
        Parcel reply = this.transactAndReadException(6, this.obtainAndWriteInterfaceToken());
        String version = reply.readString();
        // The reply is recycled once read so the pooled parcel can be reused; it must not be read
        // after this line.
        reply.recycle();
        return version;
    }

    @Override
    public final void setOmidContext(IObjectWrapper context) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(parcel, context);
        this.transactAndReadExceptionReturnVoid(7, parcel);
    }

    @Override
    public final boolean isSessionActive(IObjectWrapper webView) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(parcel, webView);
        Parcel reply = this.transactAndReadException(2, parcel);
        boolean b = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return b;
    }

    @Override
    public final IObjectWrapper createAdSession(
            String first,
            IObjectWrapper webView,
            String second,
            String third,
            String fourth,
            String fifth) throws RemoteException
    {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        // The five strings and the wrapper are written in parameter order, and the receiver must
        // read them in the same order.
        parcel.writeString(first);
        ParcelUtil.writeStrongInterface(parcel, webView);
        parcel.writeString(second);
        parcel.writeString(third);
        parcel.writeString(fourth);
        parcel.writeString(fifth);
        Parcel reply = this.transactAndReadException(9, parcel);
        // CollectionUtils.readObjectWrapper reads the returned wrapper from the reply.
        return CollectionUtils.readObjectWrapper(reply);
    }
}
