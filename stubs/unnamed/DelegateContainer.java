// Stand-in for the renamed play-services "delegate created" listener of MapFragmentLoader; it keeps the
// loader it was made for.
package unnamed;

public class DelegateContainer<T extends MapDelegate> implements TypedContainer<T> {
    public final MapFragmentLoader<T> loader;

    public DelegateContainer(MapFragmentLoader<T> loader) {
        this.loader = loader;
    }
}
