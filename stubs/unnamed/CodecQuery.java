// Stand-in for the renamed media-player (ExoPlayer-style) internal codec query key; no member of it is used.
package unnamed;

public class CodecQuery {
}
