// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AdImpressionListener implements ListenerDispatcher<ImpressionTarget> {
    public void dispatch(ListenerCall<ImpressionTarget> listenerCall) {}
}
