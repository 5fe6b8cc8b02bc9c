// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class TaskRecovery {
    public static Object catching(Task task, Class<Throwable> type, ChainErrorFallback chainErrorFallback, Object value) { return null; }
}
