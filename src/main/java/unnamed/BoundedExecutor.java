/*
 * Fixed pool of three threads over an unbounded LinkedBlockingQueue, so extra tasks queue up
 * rather than being rejected.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BoundedExecutor extends ThreadPoolExecutor {
    public BoundedExecutor() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadPools.NamedFactory());
    }
}
