/*
 * Holds an id with its creation, last-read and last-write times; the last two are volatile, so a
 * write from one thread is visible to others.
 */
package unnamed;

public final class TimestampedCounter {
  public final int id;

  public final long createdAt;

  public volatile long lastRead;

  public volatile long lastWrite;

  /** Both timestamps start at {@code createdAt}. */
  public TimestampedCounter(int id, long createdAt) {
    this.id = id;
    this.createdAt = createdAt;
    this.lastRead = createdAt;
    this.lastWrite = createdAt;
  }
}
