// Stand-in for the renamed image-loader thread factory: background-priority worker threads.
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class ThreadPools {
    public static class NamedFactory implements ThreadFactory {
        public Thread newThread(final Runnable r) {
            return new Thread(new Runnable() {
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            }, "ImageLoader-Idle");
        }
    }
}
