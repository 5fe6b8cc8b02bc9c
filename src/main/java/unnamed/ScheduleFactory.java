/*
 * Each get reads a RemoteConfig from the provider and returns it in a new ExecutorHolder paired
 * with Threads.DEFAULT, checked for null before it is returned.
 */
package unnamed;

public final class ScheduleFactory implements ResultSource {
    public final Provider<RemoteConfig> provider;

    @Override
    public final Object get() {
        RemoteConfig remoteConfig = this.provider.get();
        ExecutorHolder holder = new ExecutorHolder<>(remoteConfig, Threads.DEFAULT);
        CommonUtils.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return (ExecutorHolder) holder;
    }

    public ScheduleFactory(ScheduleModule module, Provider<RemoteConfig> provider) {
        this.provider = provider;
    }
}
