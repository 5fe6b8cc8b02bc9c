// Stand-in for play-services-maps OnMapReadyCallback (renamed): a(map) = onMapReady(map).
package unnamed;

public interface OnMapReadyCallback {
    void a(GoogleMap googleMap);
}
