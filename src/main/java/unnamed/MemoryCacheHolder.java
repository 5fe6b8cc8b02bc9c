/*
 * Process-wide holder for an in-memory cache store, an event subject, and maps of cache entries
 * and subscriptions, reached through getInstance.
 */
package unnamed;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

/**
 * Manages the caching
 */
public class MemoryCacheHolder
{

    public static volatile MemoryCacheHolder instance;
    public HashMap<String, CacheEntry> entries;
    /**
     * Event bus: MediaGridFragment subscribes to it, and keeps its subscriptions by class name.
     */
    public PublishSubject<Object> subject = PublishSubject.create();
    public HashMap<String, CompositeSubscription> subscriptionMap;
    public CacheStore<Object, Object> cache = new CacheStore<>(new CacheMap<>(new CacheMap.Config<Object, Object>()));

    /**
     * Double-checked locking. The volatile field lets callers skip the lock once the instance
     * exists, and the second null check inside the lock stops two threads from each creating one.
     */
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
