// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class VideoStartListeners implements ListenerDispatcher<VideoStartTarget> {
    public void dispatch(ListenerCall<VideoStartTarget> listenerCall) {}
}
