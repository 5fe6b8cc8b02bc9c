// Stand-in for the renamed media-player (ExoPlayer-style) internal DecoderCounters; no member of it is used.
package unnamed;

public class DecoderStats {
}
