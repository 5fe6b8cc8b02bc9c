// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AdComponentImpl implements AdComponent {
    public Provider<ListenerDispatcher> clickListenersProvider;
    public Provider<BaseAdListener> failureListenerProvider;
    public Provider<AdInteractionTracker> interactionTrackerProvider;
    public Provider<Object> listenerProvider;
    public AdLifecycleListeners lifecycle() { return null; }
    public Object buildAd() { return null; }
    public AdEventForwarder eventForwarder() { return null; }
}
