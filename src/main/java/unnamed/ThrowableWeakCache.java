/*
 * Links lists of throwables to a throwable that is held through weak keys in a concurrent map.
 * Each call first drops entries whose keys have been enqueued on referenceQueue. It then looks up
 * the list for the given throwable and, when create is true, adds a new list if none exists.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableWeakCache {

    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> throwableMap =
            new ConcurrentHashMap<>(16, 0.75f, 10);

    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();


    public final List<Throwable> getOrCreateList(Throwable t, boolean create)
    {
        // Purging before every lookup keeps entries for collected throwables from piling up.
        Reference<? extends Throwable> reference = referenceQueue.poll();
        while (reference != null)
        {
            throwableMap.remove(reference);
            reference = referenceQueue.poll();
        }
        // The lookup key has no queue; only the key actually stored is registered with
        // referenceQueue.
        WeakThrowableKey key = new WeakThrowableKey(t, null);
        List<Throwable> list = throwableMap.get(key);
        if (!create) {
            return list;
        } else if (list != null) {
            return list;
        } else {
            final Vector<Throwable> newList = new Vector<>(/* size= */ 2);
            // putIfAbsent makes racing callers share whichever list was stored first; with create
            // false, a missing entry returns null.
            final List<Throwable> alreadySet =
                    throwableMap.putIfAbsent(
                            new WeakThrowableKey(t, referenceQueue), newList);
            return alreadySet == null ? newList : alreadySet;
        }
    }

}
