/*
 * Unchecked state exception whose constructor ignores all three of its arguments.
 */
package unnamed;

public final class PlaybackStateException extends IllegalStateException {
    public PlaybackStateException(so2 timeline, int i, long j) {
    }
}
