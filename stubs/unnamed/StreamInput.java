// Stand-in for the renamed media-player DefaultExtractorInput's interface (an ExtractorInput).
package unnamed;

public interface StreamInput extends ExtractorInput {
}
