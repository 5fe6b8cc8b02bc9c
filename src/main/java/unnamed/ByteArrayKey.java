/*
 * Wraps a byte array as a map key whose equality and hash compare array contents, not identity,
 * together with a version that is always 1.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int version;
    public final byte[] data;

    public ByteArrayKey(byte[] data) {
        this.version = 1;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) return false;
        ByteArrayKey other = (ByteArrayKey) obj;
        if (this.version == other.version && Arrays.equals(this.data, other.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal contents give equal hashes, matching equals. Changing the array after it is used
        // as a key changes the hash.
        return (this.version * 31) + Arrays.hashCode(this.data);
    }
}
