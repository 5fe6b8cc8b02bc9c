/*
 * Yields a ConsentBundleWriter asynchronously: each get submits a new ConsentBundleTask, built
 * from this provider and so from its context, to the executor and returns the pending task.
 */
package unnamed;

import android.content.Context;

public final class ContextSignalProvider
  implements Supplier<ConsentBundleWriter>
{
  public final Context context;
  public final TaskExecutor executor;
  
  public ContextSignalProvider(Context context, TaskExecutor executor)
  {
    this.context = context;
    this.executor = executor;
  }
  
  @Override
  public final Task<ConsentBundleWriter> get()
  {
    return executor.submit(new ConsentBundleTask(this));
  }
}
