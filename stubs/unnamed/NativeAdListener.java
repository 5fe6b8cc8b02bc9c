// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class NativeAdListener implements ListenerDispatcher<NativeLoadTarget> {
    public void dispatch(ListenerCall<NativeLoadTarget> listenerCall) {}
}
