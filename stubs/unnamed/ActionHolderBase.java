// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public abstract class ActionHolderBase {
    public ActionHolderBase(ActionHolderConfig actionHolderConfig) {}
}
