// Stand-in for the renamed media-player (ExoPlayer-style) internal sample encryption info; no member of it is used.
package unnamed;

public class SampleCryptoInfo {
}
