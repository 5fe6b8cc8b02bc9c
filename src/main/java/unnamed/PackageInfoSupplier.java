/*
 * Supplier that submits a new ListSupplier wrapping this object to the task executor on each get,
 * returning the submitted task. The stored PackageInfo may be null.
 */
package unnamed;

import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

public final class PackageInfoSupplier implements Supplier<PackageData> {
    public final TaskExecutor requestFactory;
    public final SessionStore clock;
    public final PackageInfo packageInfo;
    public final AppConfig config;

    @Override
    public final Task<PackageData> get() {
        // Nothing is cached here: every call submits new work.
        return this.requestFactory.submit(new ListSupplier(this));
    }

    public PackageInfoSupplier(TaskExecutor taskExecutor, SessionStore sessionStore, @Nullable PackageInfo packageInfo, AppConfig appConfig) {
        this.requestFactory = taskExecutor;
        this.clock = sessionStore;
        this.packageInfo = packageInfo;
        this.config = appConfig;
    }
}
