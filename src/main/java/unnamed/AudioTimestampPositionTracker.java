package unnamed;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** An {@link AudioTrackPositionTracker} that reads positions from audio timestamps. */
@TargetApi(19)
public final class AudioTimestampPositionTracker extends AudioTrackPositionTracker
{
	public final AudioTimestamp timestamp;

	public long baseFrames;
	public long lastFramePosition;
	public long position;
	
	 public AudioTimestampPositionTracker()
	 {
		 super(null);
		 this.timestamp = new AudioTimestamp();
	 }
	@Override
	public final void reset(AudioTrack audioTrack, boolean var2)
	{
		super.reset(audioTrack, var2);
		// Clearing the wrap count and the last position makes a new track count from zero.
		this.baseFrames = 0L;
		this.lastFramePosition = 0L;
		this.position = 0L;
	}

	/**
	 * Returns the {@link AudioTimestamp#nanoTime} of the last timestamp, in microseconds.
	 */
	@Override
	public final long getCurrentPositionUs() {
		return timestamp.nanoTime / 1000;
	}

	/**
	 * Returns the last {@link AudioTimestamp#framePosition}, extended past each time it went backwards.
	 */
	@Override
	public final long getTimestampPositionUs() {
		return position;
	}
	@Override
	public final boolean hasTimestamp() {
		boolean updated = audioTrack.getTimestamp(timestamp);
		if (updated) {
			long rawPosition = timestamp.framePosition;
			// Example: the last position is 4294967000, the raw position is 100 and baseFrames was
			// 0. baseFrames becomes 1, so the position becomes 100 + 4294967296 = 4294967396.
			if (lastFramePosition > rawPosition) {
				// The frame position went backwards; count it as a 32-bit wraparound.
				baseFrames++;
			}
			// Updated only when getTimestamp succeeds. A failed call keeps the previous position.
			lastFramePosition = rawPosition;
			position = rawPosition + (baseFrames << 32);
		}
		return updated;
	}
}
