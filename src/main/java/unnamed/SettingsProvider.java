/*
 * Builds a new SettingsTask from the current task executor and context on each get; nothing is
 * cached between calls.
 */
package unnamed;

import android.content.Context;

public final class SettingsProvider implements ResultSource {
    public final Provider<TaskExecutor> clock;
    public final Provider<Context> context;

    public SettingsProvider(Provider<TaskExecutor> clock, Provider<Context> context) {
        this.clock = clock;
        this.context = context;
    }

    @Override
    public final Object get() 
    {
        TaskExecutor executor = clock.get();
        Context appContext = context.get();
        return new SettingsTask(executor, appContext);
    }
}
