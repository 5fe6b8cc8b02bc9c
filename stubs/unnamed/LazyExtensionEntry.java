// Stand-in for protobuf-lite LazyField.LazyEntry (renamed): an extension entry whose value is a
// LazyFieldValue.
package unnamed;

import java.util.Map;

public class LazyExtensionEntry implements Map.Entry<Object, Object> {
    public final Map.Entry<Object, Object> entry;

    public LazyExtensionEntry(Map.Entry<Object, Object> entry) {
        this.entry = entry;
    }

    public Object getKey() {
        return entry.getKey();
    }

    public Object getValue() {
        return entry.getValue();
    }

    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
