/*
 * Holds a flag bit set, an optional ByteBuffer and a timestamp beside a reader made once per
 * instance. reset() zeroes the flags and clears the buffer but keeps it; hasFlags needs every mask
 * bit, so flags 6 pass mask 4 but not 5.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferState {

  public final BufferReader reader;

  public int flags;
  public ByteBuffer buffer;
  public long timestamp;

  public BufferState() {
    reader = new BufferReader();
  }

  public void reset() {
    this.flags = 0;
    if (this.buffer != null) {
      ((Buffer) this.buffer).clear();
    }
  }

  public boolean hasFlagFour() {
    return this.hasFlags(4);
  }

  public boolean hasFlags(int flag) {
    return (this.flags & flag) == flag;
  }

  // Always throws, reporting the current capacity against the required one.
  public ByteBuffer requireCapacity(int requiredCapacity) {
    int capacity = this.buffer == null ? 0 : this.buffer.capacity();
    throw new IllegalStateException("Buffer too small (" + capacity + " < " + requiredCapacity + ")");
  }
}
