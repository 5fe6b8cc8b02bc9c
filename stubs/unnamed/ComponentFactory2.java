// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ComponentFactory2 {
    public AbstractRequestBuilder create(MediationConfig mediationConfig, RenderArgs renderArgs) { return null; }
}
