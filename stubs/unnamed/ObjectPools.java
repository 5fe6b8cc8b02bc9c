// Stand-in for the renamed image-loader FactoryPools: the action run on an object returned to a pool.
package unnamed;

public final class ObjectPools {
    public interface ResetAction<T> {
        void reset(T object);
    }
}
