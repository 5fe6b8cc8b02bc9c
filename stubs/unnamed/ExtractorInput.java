// Stand-in for the renamed media-player (ExoPlayer-style) internal ExtractorInput; no member of it is used.
package unnamed;

public interface ExtractorInput {
}
