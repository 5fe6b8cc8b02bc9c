package unnamed;

import android.os.RemoteException;

public interface AdLoader2<AdT> {
  boolean isLoaded();

  boolean loadAd(b03 adTypeParcel, String adUnitId, mm1 mediationConfig,
                 lm1<? super AdT> listener) throws RemoteException;
}
