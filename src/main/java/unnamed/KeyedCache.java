/*
 * Holds a parent reference and a concurrent map from string tags to cached values, looked up by
 * tag.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;

public final class KeyedCache {
    public final fh1 parent;
    public final ConcurrentHashMap<String, e30> cache = new ConcurrentHashMap<>();

    public KeyedCache(fh1 parent) {
        this.parent = parent;
    }

    @CheckForNull
    public final e30 getCached(String tag) {
        // An absent tag gives null; a null tag throws, since ConcurrentHashMap rejects null keys.
        if (cache.containsKey(tag)) {
            return cache.get(tag);
        }

        return null;
    }
}
