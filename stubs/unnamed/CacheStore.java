// Stand-in for a renamed memory-cache library's cache front (CacheStore). MemoryCacheHolder only
// constructs it over a CacheMap, which it keeps.
package unnamed;

public class CacheStore<K, V> {
    public final CacheMap<K, V> map;

    public CacheStore(CacheMap<K, V> map) {
        this.map = map;
    }
}
