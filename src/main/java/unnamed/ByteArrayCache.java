/*
 * Builds bytes lazily through the subclass's createBytes and keeps them only through a weak
 * reference, so getBytes rebuilds them after the garbage collector clears the cached array.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class ByteArrayCache extends BytesWrapper {

  /**
   * Shared starting reference whose get() returns null, so the first getBytes call on every
   * instance creates bytes.
   */
  public static final WeakReference<byte[]> emptyReference = new WeakReference<>(null);

  // Cached bytes, held weakly so they are recreated once collected.
  public WeakReference<byte[]> cachedBytes = emptyReference;

  public ByteArrayCache(byte[] bytes) {
    super(bytes);
  }

  public abstract byte[] createBytes();

  @Override
  public final byte[] getBytes() {
    // Locking on the instance keeps two threads from both creating and caching bytes at once.
    synchronized (this) {
      byte[] bytes = cachedBytes.get();
      if (bytes == null) {
        bytes = createBytes();
        cachedBytes = new WeakReference<>(bytes);
      }
      return bytes;
    }
  }
}
