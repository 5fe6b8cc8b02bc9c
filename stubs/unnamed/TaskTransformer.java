// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class TaskTransformer {
    public static Task transform(Object a, ChainStep b, Executor c) { return null; }
}
