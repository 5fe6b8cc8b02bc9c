/*
 * Empty interface whose only content is the @WorkerThread thread annotation.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerThreadMarker {
}
