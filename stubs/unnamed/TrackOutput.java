// Stand-in for the renamed media-player (ExoPlayer-style) internal TrackOutput; no member of it is used.
package unnamed;

public interface TrackOutput {
}
