// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class TaskTransformer {
    public static Task transform(Object value, ChainStep chainStep, Executor executor) { return null; }
}
