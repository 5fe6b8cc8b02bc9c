// Stand-in for androidx.collection.ArrayMap (library not served): a Map that hands on to the framework's
// android.util.ArrayMap (which is final, so it is held rather than extended).
package androidx.collection;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends AbstractMap<K, V> {
    final android.util.ArrayMap<K, V> map = new android.util.ArrayMap<>();

    @Override
    public V put(K key, V value) { return map.put(key, value); }

    @Override
    public Set<Map.Entry<K, V>> entrySet() { return map.entrySet(); }
}
