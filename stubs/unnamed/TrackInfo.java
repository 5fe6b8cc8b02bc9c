// Stand-in for the renamed media-player (ExoPlayer-style) internal track description; no member of it is used.
package unnamed;

public class TrackInfo {
}
