// Stand-in for the renamed media-player (ExoPlayer-style) internal Format; no member of it is used.
package unnamed;

public class TrackFormat {
}
