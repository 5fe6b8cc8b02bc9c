// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AdRequestBuilder {
    public int adFormat;
    public AdRequestData adRequest;
    public AdRequestData request;
    public AdRequestSpec build() { return null; }
}
