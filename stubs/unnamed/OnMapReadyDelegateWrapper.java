// Stand-in for the renamed play-services-maps wrapper that carries an OnMapReadyCallback to the map
// fragment delegate.
package unnamed;

public class OnMapReadyDelegateWrapper {
    public final OnMapReadyCallback callback;

    public OnMapReadyDelegateWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    /** onMapReady */
    public void a(GoogleMap googleMap) {
        callback.a(googleMap);
    }
}
