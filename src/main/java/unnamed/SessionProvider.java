/*
 * Builds a new SessionTask from the current task executor and session store on every get, fetching
 * the executor first.
 */
package unnamed;

public final class SessionProvider implements ResultSource {
    public final Provider<SessionStore> storage;
    public final Provider<TaskExecutor> clock;

    public SessionProvider(Provider<TaskExecutor> clock, Provider<SessionStore> storage) {
        this.clock = clock;
        this.storage = storage;
    }

    @Override
    public final Object get() 
    {
        TaskExecutor executor = clock.get();
        SessionStore store = storage.get();
        return new SessionTask(executor, store);
    }
}
