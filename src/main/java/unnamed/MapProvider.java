/*
 * Each get builds a new unmodifiable map with the contributing map's keys in its iteration order,
 * each value obtained by calling get on the provider stored under that key.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public final class MapProvider<K, V> extends fl2 {
  static {
    kl2.a(Collections.emptyMap());
  }

  public MapProvider(Map contributingMap, ml2 contributionsProvider) {
    super(contributingMap);
  }

  public static <K, V> ll2<K, V> builder(int size) {
    return new ll2<>(size, null);
  }


  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    LinkedHashMap map = new LinkedHashMap<>(l3.d(a.size()));
    for (Map.Entry entry : (java.util.Set<Map.Entry>) a.entrySet()) {
      map.put(entry.getKey(), ((rl2) entry.getValue()).get());
    }
    return Collections.unmodifiableMap(map);
  }
}
