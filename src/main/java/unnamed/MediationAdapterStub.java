/*
 * Receives binder transactions for the mediation adapter interface and turns each numeric code
 * into a call on the abstract MediationAdapter methods that a subclass implements. For every code,
 * arguments are read from data in exactly the order the caller wrote them. The method then runs,
 * and reply gets the no-exception marker followed by any return value. Load calls that take a
 * callback binder resolve it into a MediationListener: the local object when the binder lives in
 * this process, a MediationListenerProxy otherwise. Unknown codes return false so the caller of
 * dispatchTransaction sees the transaction as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class MediationAdapterStub extends BinderStubBase implements MediationAdapter {

    public MediationAdapterStub() {
        // The descriptor string handed to BinderStubBase names this binder interface; it is also
        // the name the callback lookups below pair with their own listener descriptor.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    // Unmarshals an incoming call by its transaction code and writes the result to reply.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Stays null unless a load case reads a non-null callback binder, so a null binder reaches
        // the load method as a null listener.
        MediationListener listener = null;
        switch (code)
        {
            case 1:
                // Field order here must match the sender's write order exactly: view wrapper, ad
                // size, ad request, ad unit id, then the callback binder. Reading out of order
                // would misparse every later value.
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize = ParcelUtil.createParcelable(data, AdSizeParcel.CREATOR);
                AdRequestParcel adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                String adUnitId = data.readString();
                IBinder mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    // queryLocalInterface returns the local object only when the binder was
                    // created in this process for that descriptor; otherwise it returns null, the
                    // instanceof check fails, and calls go through a proxy instead.
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        // Cross-process case: wraps the raw binder so listener calls become
                        // outgoing transactions.
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                loadBannerAd(view, adSize, adRequest, adUnitId, listener);
                // The no-exception header is written even for void calls, since the caller reads
                // it before anything else.
                reply.writeNoException();
                break;
            case 2:
                IObjectWrapper wrapper = getView();
                // Order matters: the header precedes the returned wrapper in reply, matching how
                // the caller reads it back.
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, wrapper);
                break;
            case 3:
                // Code 3 is the interstitial form of code 1: the same layout without the ad size.
                view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                adUnitId = data.readString();
                mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                loadInterstitialAd(view, adRequest, adUnitId, listener);
                reply.writeNoException();
                break;
            case 4:
                showInterstitial();
                reply.writeNoException();
                break;
            case 5:
                destroy();
                reply.writeNoException();
                break;
            case 6:
                view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adSize = ParcelUtil.createParcelable(data, AdSizeParcel.CREATOR);
                adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                adUnitId = data.readString();
                // Code 6 adds a second string after the ad unit id, read before the callback
                // binder.
                String adNetworkName = data.readString();
                mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                loadBannerAdWithServerParameter(view, adSize, adRequest, adUnitId, adNetworkName, listener);
                reply.writeNoException();
                break;
            case 7:
                // Code 7 is the interstitial form of code 6, again without the ad size.
                view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                adUnitId = data.readString();
                adNetworkName = data.readString();
                mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                loadInterstitialAdWithServerParameter(view, adRequest, adUnitId, adNetworkName, listener);
                reply.writeNoException();
                break;
            case 8:
                pause();
                reply.writeNoException();
                break;
            case 9:
                resume();
                reply.writeNoException();
                break;
            case 10:
                // Java evaluates arguments left to right, so these nested reads consume data in
                // parameter order: wrapper, request, string, unwrapped binder, string.
                loadRewardedAd(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR), data.readString(), BinderUnwrapper.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                break;
            case 11:
                // Same left-to-right rule: the request is read before the string.
                initialize(ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR), data.readString());
                reply.writeNoException();
                break;
            case 12:
                showVideo();
                reply.writeNoException();
                break;
            case 13:
                boolean result = isInitialized();
                reply.writeNoException();
                // The boolean result follows the header and is written through ParcelUtil.
                ParcelUtil.writeBoolean(reply, result);
                break;
            case 14:
                view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                adUnitId = data.readString();
                adNetworkName = data.readString();
                mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                // The two trailing arguments are read after the callback binder, by left-to-right
                // evaluation: first an options parcelable, then a string list.
                loadNativeAd(view, adRequest, adUnitId, adNetworkName, listener, ParcelUtil.createParcelable(data, ParcelableOptions.CREATOR), data.createStringArrayList());
                reply.writeNoException();
                break;
            case 15:
                NativeAdHolder ad = getNativeAdHolder();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, ad);
                break;
            case 16:
                VideoAdHolder holder = getVideoAdHolder();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, holder);
                break;
            case 17:
                // The bundle is written after the header; the info variable is reused by codes 18
                // and 19.
                Bundle info = getBannerAdapterInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, info);
                break;
            case 18:
                info = getInterstitialAdapterInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, info);
                break;
            case 19:
                info = getRewardedAdapterInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, info);
                break;
            case 20:
                loadAppOpenAd(ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 21:
                setViewContext(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 22:
                boolean adLoaded = isAdLoaded();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, adLoaded);
                break;
            case 23:
                // Reads a wrapper, an unwrapped binder and a string list, in that order.
                initializeWithBinder(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), BinderUnwrapper.asInterface(data.readStrongBinder()), data.createStringArrayList());
                reply.writeNoException();
                break;
            case 24:
                AdMetadata metadata = getAdMetadata();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, metadata);
                break;
            case 25:
                // Reads one boolean through ParcelUtil; nothing but the header is written back.
                setAppMuted(ParcelUtil.readBoolean(data));
                reply.writeNoException();
                break;
            case 26:
                VideoController2 controller = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, controller);
                break;
            case 27:
                AdapterInfoHolder adapterInfoHolder = getAdapterInfoHolder();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, adapterInfoHolder);
                break;
            case 28:
                // Code 28 repeats code 3's layout but calls loadInterstitialAdWithListener.
                view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adRequest = ParcelUtil.createParcelable(data, AdRequestParcel.CREATOR);
                adUnitId = data.readString();
                mediationAdapter = data.readStrongBinder();

                if (mediationAdapter != null) {
                    IInterface proxy = mediationAdapter.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if ((proxy instanceof MediationListener)) {
                        listener = (MediationListener) proxy;
                    } else {
                        listener = new MediationListenerProxy(mediationAdapter);
                    }
                }

                loadInterstitialAdWithListener(view, adRequest, adUnitId, listener);
                reply.writeNoException();
                break;
            // There is no case 29, so code 29 falls through to default and returns false.
            case 30:
                setContext(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 31:
                IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                INetworkParameters parameters = BinderHelper.asInterface(data.readStrongBinder());
                // The typed list is built with AdNetworkData.CREATOR and must be read after the
                // two binders.
                List<AdNetworkData> networkDataList = data.createTypedArrayList(AdNetworkData.CREATOR);
                setAdNetworkData(objectWrapper, parameters, networkDataList);
                reply.writeNoException();
                break;
            default:
                // Unrecognised code: nothing is read or written, and false reports the transaction
                // as unhandled.
                return false;
        }

        // Reached by every handled case after its break, reporting the transaction as consumed.
        return true;
    }
}
