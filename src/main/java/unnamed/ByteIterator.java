package unnamed;

import java.util.Iterator;

/**
 * It's like {@code Iterator<Byte>}, but deals in primitive bytes instead of boxed bytes.
 */
public interface ByteIterator extends Iterator<Byte> {
    public byte nextByte();
}
