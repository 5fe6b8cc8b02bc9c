// Stand-in for the renamed media-player (ExoPlayer-style) internal the position-tracker listener marker; no member of it is used.
package unnamed;

public interface Listener {
}
