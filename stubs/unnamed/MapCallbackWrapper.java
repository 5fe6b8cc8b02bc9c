// Stand-in for the renamed play-services-maps wrapper that hands a GoogleMap listener to the map delegate.
package unnamed;

public class MapCallbackWrapper {
    public final GoogleMap.a listener;

    public MapCallbackWrapper(GoogleMap.a listener) {
        this.listener = listener;
    }
}
