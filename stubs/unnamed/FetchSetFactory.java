// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Set;

public class FetchSetFactory implements InjectionProvider {
    public FetchSetFactory(InjectionProvider<Set<ExecutorHolder<SignalEvent>>> injectionProvider) {}
    public Object get() { return null; }
}
