// Stand-in for the renamed play-services certificate bytes holder: getBytes gives the encoded bytes.
package unnamed;

import java.util.Arrays;

public abstract class BytesWrapper {
    public final int hash;

    public BytesWrapper(byte[] bytes) {
        this.hash = Arrays.hashCode(Arrays.copyOfRange(bytes, 0, Math.min(25, bytes.length)));
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }
}
