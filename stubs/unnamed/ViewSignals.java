// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ViewSignals {
    public long height;
    public long viewState;
    public long visibility;
    public long width;
    public ViewSignals(String text) {}
}
