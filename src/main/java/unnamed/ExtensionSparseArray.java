/*
 * Int-keyed container of ExtensionFieldData held in two parallel arrays, keys and values, with
 * size counting the used slots at the front. Clone, equals and hashCode look only at the first
 * size slots and compare them position by position. Two arrays are therefore equal only when they
 * hold the same keys in the same order with equal values. Capacity is fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtensionSparseArray implements Cloneable {

    static {
        new ArrayList<>();
    }

    public int[] keys;
    public ExtensionFieldData[] values;

    public int size;

    public ExtensionSparseArray() {
        // A default request of 10 becomes 13 slots through the rounding in the sizing constructor.
        this(10);
    }

    public Object clone() throws CloneNotSupportedException {
        int size = this.size;
        // The copy is sized from the used count, not from the source's capacity, and the sizing
        // constructor may round that count up.
        ExtensionSparseArray clone = new ExtensionSparseArray(size);
        System.arraycopy(this.keys, 0, clone.keys, 0, size);
        for (int i = 0; i < size; i++) {
            if (this.values[i] != null) {
                // Values are deep-copied through their own clone, and null slots stay null.
                clone.values[i] = (ExtensionFieldData) this.values[i].clone();
            }
        }
        clone.size = size;
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExtensionSparseArray)) {
            return false;
        }
        ExtensionSparseArray other = (ExtensionSparseArray) o;
        if (this.size != other.size) {
            return false;
        }
        boolean equal = true;
        // Keys are compared first, so the value loop runs only when every key matches.
        for (int i = 0; i < this.size; ++i) {
            if (this.keys[i] != other.keys[i]) {
                equal = false;
                break;
            }
        }
        if (equal) {
            ExtensionFieldData[] thisValues = this.values;
            ExtensionFieldData[] otherValues = other.values;
            for (int i = 0, size = this.size; i < size; ++i) {
                if (!thisValues[i].equals(otherValues[i])) {
                    equal = false;
                    break;
                }
            }
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        for (int i = 0; i < size; i++) {
            // Each key and then its value are mixed in slot order, so the hash depends on entry
            // order just as equals does.
            result = prime * result + keys[i];
            result = prime * result + values[i].hashCode();
        }
        return result;
    }

    /**
     * Creates a new SparseArray containing no mappings that will not require any additional memory
     * allocation to store the specified number of mappings.
     *
     */
    public ExtensionSparseArray(int initialCapacity) {
        // Multiplies the request by four, rounds up to the first 2^i - 12 that fits, then divides
        // by four again; for example, 10 becomes 40, rounds to 52 (i = 6) and yields 13 slots.
        initialCapacity = initialCapacity << 2;
        for (int i = 4; i < 32; i++) {
            if (initialCapacity <= ((1 << i) - 12)) {
                initialCapacity = ((1 << i) - 12);
                break;
            }
        }
        initialCapacity /= 4;

        keys = new int[initialCapacity];
        values = new ExtensionFieldData[initialCapacity];
        size = 0;
    }

}
