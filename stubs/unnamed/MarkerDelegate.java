// Stand-in for the renamed play-services-maps marker delegate: keeps the options and the icon.
package unnamed;

import android.os.RemoteException;

public class MarkerDelegate {
    public final MarkerOptions options;
    public ObjectWrapper icon;

    public MarkerDelegate(MarkerOptions options) {
        this.options = options;
    }

    /** setIcon */
    public void g(ObjectWrapper icon) throws RemoteException {
        this.icon = icon;
    }
}
