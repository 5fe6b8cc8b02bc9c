// Stand-in for the renamed media-player (ExoPlayer-style) internal sample packet; no member of it is used.
package unnamed;

public class Packet {
}
