// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorProvider extends CoreComponent {
    public static ExecutorProvider INSTANCE;
    public Executor getExecutor() { return null; }
}
