// Stand-in for the renamed desugar ThrowableExtension: a is its strategy, a.a prints a stack trace
// (with suppressed exceptions, which the platform's printStackTrace includes).
package unnamed;

import java.io.PrintWriter;

public final class se2 {
    public static final Strategy a = new Strategy();

    public static class Strategy {
        public void a(Throwable throwable, PrintWriter writer) {
            throwable.printStackTrace(writer);
        }
    }
}
