/*
 * Turns an AudioTrack's 32-bit playback head counter into a 64-bit count by counting wraparounds.
 * reset binds a track and clears the wrap, offset and stop state. It must run before
 * getPlaybackHeadPositionUs, which reads the bound track.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

public class AudioTrackPositionTracker {
    public int sampleRate;
    public long stopPositionOffset;
    public boolean isPassthrough;
    public AudioTrack audioTrack;
    public long previousPosition;
    public long stopTimestamp;
    public long wrapCount;
    public long durationUs;
    public long positionBaseUs;

    public AudioTrackPositionTracker(Listener listener) {
    }

    public void reset(AudioTrack audioTrack, boolean z) {
        this.audioTrack = audioTrack;
        this.isPassthrough = z;
        this.stopTimestamp = -9223372036854775807L;
        previousPosition = 0;
        wrapCount = 0;
        stopPositionOffset = 0;
        if (audioTrack != null) {
            this.sampleRate = audioTrack.getSampleRate();
        }
    }

    public long getCurrentPositionUs() {
        throw new UnsupportedOperationException();
    }

    public long getTimestampPositionUs() {
        throw new UnsupportedOperationException();
    }

    public final long getPlaybackHeadPositionUs() {
        if (this.stopTimestamp != -9223372036854775807L) {
            // After a stop, the value is extrapolated from elapsed realtime in microseconds. At
            // 48000 Hz, 500000 µs later adds 24000 to positionBaseUs, capped at durationUs.
            return Math.min(this.durationUs, this.positionBaseUs + (((this.sampleRate * ((SystemClock.elapsedRealtime() * 1000) - this.stopTimestamp)) / 1000000)));
        }
        int playState = this.audioTrack.getPlayState();
        // Play state 1 is PLAYSTATE_STOPPED, which is reported as zero.
        if (playState == 1) {
            return 0;
        }
        // The head position is an unsigned 32-bit value that wraps around
        long j = ((long) this.audioTrack.getPlaybackHeadPosition()) & 0xffffffffL;
        if (this.isPassthrough) {
            if (playState == 2 && j == 0) {
                // In passthrough mode, a paused track reading zero keeps counting on from the last
                // value seen.
                stopPositionOffset = this.previousPosition;
            }
            j += this.stopPositionOffset;
        }
        // A reading smaller than the last one counts as one wrap: 0xFFFFFF00 followed by 0x100
        // gives 0x100 + 2^32.
        if (this.previousPosition > j) {
            wrapCount++;
        }
        this.previousPosition = j;
        return j + (wrapCount << 32);
    }

    public boolean hasTimestamp() {
        return false;
    }
}
