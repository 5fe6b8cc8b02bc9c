/*
 * Each get call submits a new ContentInfoBundleLoader, built around this provider, to the executor
 * and returns that task.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskProvider implements Supplier<ContentInfoBundleConsumer>
{
	public final TaskExecutor contextProvider;
	public ContextTaskProvider(Context context, TaskExecutor executor)
	{
		this.contextProvider = executor;
	}
	@Override
	public final Task<ContentInfoBundleConsumer> get()
	{
		return contextProvider.submit(new ContentInfoBundleLoader(this));
	}
}
