// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AdComponentFactory {
    public AdComponent create(MediationConfig mediationConfig, ListenerModule listenerModule) { return null; }
}
