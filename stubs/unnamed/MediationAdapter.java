// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * A binder interface for a mediation adapter: load calls for banner, interstitial, rewarded,
 * native and app-open ads, the pause, resume and destroy lifecycle calls, context setters, and
 * getters for the view, holders, metadata and adapter info bundles. Each method may throw
 * RemoteException, as a call across a binder can fail.
 */
public interface MediationAdapter {
    void loadAd(mp mp, AdRequestData adRequestData, String text, AdapterCallback adapterCallback) throws RemoteException;
    void resume() throws RemoteException;
    void pause() throws RemoteException;
    void destroy() throws RemoteException;
    void onContextChanged(IObjectWrapper iObjectWrapper) throws RemoteException;
    void loadBannerAd(IObjectWrapper iObjectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String text, MediationListener mediationListener) throws RemoteException;
    IObjectWrapper getView() throws RemoteException;
    void loadInterstitialAd(IObjectWrapper iObjectWrapper, AdRequestParcel adRequestParcel, String text, MediationListener mediationListener) throws RemoteException;
    void showInterstitial() throws RemoteException;
    void loadBannerAdWithServerParameter(IObjectWrapper iObjectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String text, String text2, MediationListener mediationListener) throws RemoteException;
    void loadInterstitialAdWithServerParameter(IObjectWrapper iObjectWrapper, AdRequestParcel adRequestParcel, String text, String text2, MediationListener mediationListener) throws RemoteException;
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
    void loadInterstitialAdWithListener(IObjectWrapper iObjectWrapper, AdRequestParcel adRequestParcel, String text, MediationListener mediationListener) throws RemoteException;
    void setAdNetworkData(IObjectWrapper iObjectWrapper, INetworkParameters iNetworkParameters, List<AdNetworkData> list) throws RemoteException;
    void setViewContext(IObjectWrapper iObjectWrapper) throws RemoteException;
    void initializeWithBinder(IObjectWrapper iObjectWrapper, Object value, ArrayList<String> list) throws RemoteException;
    void setContext(IObjectWrapper iObjectWrapper) throws RemoteException;
    void loadRewardedAd(IObjectWrapper iObjectWrapper, AdRequestParcel adRequestParcel, String text, Object value, String text2) throws RemoteException;
    void initialize(AdRequestParcel adRequestParcel, String text) throws RemoteException;
    void loadNativeAd(IObjectWrapper iObjectWrapper, AdRequestParcel adRequestParcel, String text, String text2, MediationListener mediationListener, ParcelableOptions parcelableOptions, ArrayList<String> list) throws RemoteException;
    void loadAppOpenAd(AdRequestParcel adRequestParcel, String text, String text2) throws RemoteException;
    void setAppMuted(Object value) throws RemoteException;
}
