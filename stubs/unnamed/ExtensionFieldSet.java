// Stand-in for protobuf-lite FieldSet (renamed): extension values by descriptor, kept sorted by field
// number in the "array" part (the overflow part stays empty).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ExtensionFieldSet {
    public final Fields fields = new Fields();
    public boolean immutable;

    public static final class Fields {
        public final TreeMap<Integer, Map.Entry<Object, Object>> entries = new TreeMap<>();

        public int getNumArrayEntries() {
            return entries.size();
        }

        public Map.Entry<Object, Object> getArrayEntryAt(int index) {
            return new ArrayList<>(entries.values()).get(index);
        }

        public Set<Map.Entry<Object, Object>> getOverflowEntries() {
            return Collections.emptySet();
        }
    }

    public void setField(ExtensionDescriptor descriptor, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        // Protobuf's FieldSet.setField checks the value against the descriptor's Java type, and a
        // repeated descriptor against a list, and throws IllegalArgumentException on a mismatch;
        // this stub stores any value unchecked.
        fields.entries.put(descriptor.getNumber(), new java.util.AbstractMap.SimpleEntry<Object, Object>(descriptor, value));
    }

    public void mergeFrom(ExtensionFieldSet other) {
        for (Map.Entry<Object, Object> entry : other.fields.entries.values()) {
            setField((ExtensionDescriptor) entry.getKey(), entry.getValue());
        }
    }

    public Iterator<Map.Entry<Object, Object>> iterator() {
        List<Map.Entry<Object, Object>> list = new ArrayList<>(fields.entries.values());
        return list.iterator();
    }

    /** Extension values here carry no required fields, so the set is always initialized. */
    public boolean isInitialized() {
        // Protobuf's FieldSet instead asks each message-typed extension value whether it is
        // initialized.
        return true;
    }

    public void makeImmutable() {
        immutable = true;
    }

    /** The size of one extension written as a MessageSet item. */
    public static int computeMessageSetSize(Map.Entry entry) {
        ExtensionDescriptor descriptor = (ExtensionDescriptor) entry.getKey();
        Object value = entry.getValue();
        ByteSequence bytes = value instanceof LazyFieldValue ? ((LazyFieldValue) value).toByteString()
                : value instanceof ByteSequence ? (ByteSequence) value
                : new ByteSequence(ProtoMessage.toByteArray((ProtoMessage) value));
        return CodedOutput.computeTagSize(1) * 2 + CodedOutput.computeUInt32Size(2, descriptor.getNumber())
                + CodedOutput.computeBytesSize(3, bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtensionFieldSet && fields.entries.equals(((ExtensionFieldSet) o).fields.entries);
    }

    @Override
    public int hashCode() {
        return fields.entries.hashCode();
    }
}
