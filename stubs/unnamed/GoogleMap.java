// Stand-in for play-services-maps GoogleMap (renamed) and its map delegate. Nothing is drawn: the
// delegate keeps the camera update, the markers and the listener wrapper the code gives it.
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** The map delegate. */
    public final Delegate a;

    public GoogleMap(Delegate delegate) {
        this.a = delegate;
    }

    /** A map listener; the code gives one with no callbacks. */
    public interface a {
    }

    public static class Delegate {
        public ObjectWrapper camera;
        public final List<MarkerDelegate> markers = new ArrayList<>();
        public MapCallbackWrapper listener;

        /** moveCamera */
        public void z(ObjectWrapper cameraUpdate) throws RemoteException {
            camera = cameraUpdate;
        }

        /** addMarker */
        public MarkerDelegate a(MarkerOptions options) throws RemoteException {
            MarkerDelegate marker = new MarkerDelegate(options);
            markers.add(marker);
            return marker;
        }

        /** Sets the listener. */
        public void a(MapCallbackWrapper listener) throws RemoteException {
            this.listener = listener;
        }
    }
}
