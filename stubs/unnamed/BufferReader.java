// Stand-in for the renamed media-player (ExoPlayer-style) internal CryptoInfo of a decoder input buffer; no member of it is used.
package unnamed;

public class BufferReader {
}
