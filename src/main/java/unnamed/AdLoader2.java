/*
 * Contract for an ad loader: query whether it is loaded, or start a load reporting to a callback.
 */
package unnamed;

import android.os.RemoteException;

public interface AdLoader2<AdT> {
  boolean isLoaded();

  boolean loadAd(AdRequestData adTypeParcel, String adUnitId, AdOptions mediationConfig,
                 AdLoadResultCallback<? super AdT> listener) throws RemoteException;
}
