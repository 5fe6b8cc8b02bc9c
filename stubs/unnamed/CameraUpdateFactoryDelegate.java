// Stand-in for the renamed play-services-maps camera update factory delegate: an update is a wrapped
// target and zoom.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactoryDelegate {
    public ObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException {
        return new Update(target, zoom);
    }

    public static class Update implements ObjectWrapper {
        public final LatLng target;
        public final float zoom;

        public Update(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
