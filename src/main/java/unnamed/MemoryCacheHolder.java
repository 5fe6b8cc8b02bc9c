package unnamed;

import java.util.HashMap;

/**
 * Manages the caching
 */
public class MemoryCacheHolder
{

    public static volatile MemoryCacheHolder instance;
    public HashMap<String, CacheEntry> entries;
    public CacheStore<Object, Object> cache = new CacheStore<>(new CacheMap<>(new CacheMap.Config<Object, Object>()));

    public static MemoryCacheHolder getInstance() {
        if(instance==null){
            synchronized (MemoryCacheHolder.class) {
                if (instance == null) {
                    instance = new MemoryCacheHolder();
                }
            }
        }

        return instance;
    }
}
