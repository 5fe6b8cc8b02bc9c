// Stand-in for a renamed memory-cache library's backing map (CacheMap) and its Config. MemoryCacheHolder
// only constructs it, so this is a plain HashMap with the constructor the caller uses.
package unnamed;

import java.util.HashMap;

public class CacheMap<K, V> extends HashMap<K, V> {
    public static class Config<K, V> {
    }

    public CacheMap(Config<K, V> config) {
    }
}
