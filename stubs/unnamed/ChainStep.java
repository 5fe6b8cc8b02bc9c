// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ChainStep {
    public ChainStep(AdSourceChainer adSourceChainer, ResultCallback resultCallback, Task task) {}
}
