/*
 * Creates a new SessionManager on every get() call, asking each of its four providers for a value
 * at call time rather than at construction. The context, app config, session store and native view
 * are fetched in that order and passed straight to the constructor. The factory keeps no
 * SessionManager of its own.
 */
package unnamed;

import android.content.Context;

public final class SessionManagerFactory implements ResultSource {
    public final rl2<Context> contextProvider;
    public final rl2<AppConfig> appConfigProvider;
    public final rl2<SessionStore> sessionStoreProvider;
    public final rl2<NativeView> nativeViewProvider;

    public SessionManagerFactory(rl2<Context> provider, rl2<AppConfig> provider2, rl2<SessionStore> provider3, rl2<NativeView> provider4) {
        this.contextProvider = provider;
        this.appConfigProvider = provider2;
        this.sessionStoreProvider = provider3;
        this.nativeViewProvider = provider4;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AppConfig appConfig = this.appConfigProvider.get();
        SessionStore sessionStore = this.sessionStoreProvider.get();
        return new SessionManager(context, appConfig, sessionStore, this.nativeViewProvider.get());
    }
}
