// Stand-in for the renamed media-player (ExoPlayer-style) internal sample metadata; no member of it is used.
package unnamed;

public class PacketMetadata {
}
