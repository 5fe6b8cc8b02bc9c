// Stand-in for play-services-maps Marker (renamed): a(delegate) holds the marker's state.
package unnamed;

public class Marker {
    public final MarkerDelegate a;

    public Marker(MarkerDelegate delegate) {
        this.a = delegate;
    }
}
