// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface MediationAdapter {
    void loadAd(mp a, AdRequestData b, String c, AdapterCallback d) throws RemoteException;
    void resume() throws RemoteException;
    void pause() throws RemoteException;
    void destroy() throws RemoteException;
    void onContextChanged(IObjectWrapper a) throws RemoteException;
    void loadBannerAd(IObjectWrapper a, AdSizeParcel b, AdRequestParcel c, String d, MediationListener e) throws RemoteException;
    IObjectWrapper getView() throws RemoteException;
    void loadInterstitialAd(IObjectWrapper a, AdRequestParcel b, String c, MediationListener d) throws RemoteException;
    void showInterstitial() throws RemoteException;
    void loadBannerAdWithServerParameter(IObjectWrapper a, AdSizeParcel b, AdRequestParcel c, String d, String e, MediationListener f) throws RemoteException;
    void loadInterstitialAdWithServerParameter(IObjectWrapper a, AdRequestParcel b, String c, String d, MediationListener e) throws RemoteException;
    void showVideo() throws RemoteException;
    boolean isInitialized() throws RemoteException;
    NativeAdHolder getNativeAdHolder() throws RemoteException;
    VideoAdHolder getVideoAdHolder() throws RemoteException;
    Bundle getBannerAdapterInfo() throws RemoteException;
    Bundle getInterstitialAdapterInfo() throws RemoteException;
    Bundle getRewardedAdapterInfo() throws RemoteException;
    boolean isAdLoaded() throws RemoteException;
    AdMetadata getAdMetadata() throws RemoteException;
    VideoController2 getVideoController() throws RemoteException;
    AdapterInfoHolder getAdapterInfoHolder() throws RemoteException;
    void loadInterstitialAdWithListener(IObjectWrapper a, AdRequestParcel b, String c, MediationListener d) throws RemoteException;
    void setAdNetworkData(IObjectWrapper a, INetworkParameters b, List<AdNetworkData> c) throws RemoteException;
    void setViewContext(IObjectWrapper a) throws RemoteException;
    void initializeWithBinder(IObjectWrapper a, Object b, ArrayList<String> c) throws RemoteException;
    void setContext(IObjectWrapper a) throws RemoteException;
    void loadRewardedAd(IObjectWrapper a, AdRequestParcel b, String c, Object d, String e) throws RemoteException;
    void initialize(AdRequestParcel a, String b) throws RemoteException;
    void loadNativeAd(IObjectWrapper a, AdRequestParcel b, String c, String d, MediationListener e, ParcelableOptions f, ArrayList<String> g) throws RemoteException;
    void loadAppOpenAd(AdRequestParcel a, String b, String c) throws RemoteException;
    void setAppMuted(Object a) throws RemoteException;
}
