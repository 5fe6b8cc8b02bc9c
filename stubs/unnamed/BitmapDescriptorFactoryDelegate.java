// Stand-in for the renamed play-services-maps bitmap descriptor factory delegate: a descriptor is the
// wrapped bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

public class BitmapDescriptorFactoryDelegate {
    public ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        return new Descriptor(bitmap);
    }

    public static class Descriptor implements ObjectWrapper {
        public final Bitmap bitmap;

        public Descriptor(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
