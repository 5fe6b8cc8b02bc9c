// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Set;

public class ViewBinder {
    public ViewBinder(Set<ExecutorHolder<BindingTarget>> set) {}
}
