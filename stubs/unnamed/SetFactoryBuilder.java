// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;
import java.util.Set;

public class SetFactoryBuilder {
    public List<Object> providers;
    public InjectionProvider<Set<ExecutorHolder<SignalEvent>>> build() { return null; }
}
