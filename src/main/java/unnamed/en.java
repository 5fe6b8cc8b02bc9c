/*
 * Sign-in callback stub that holds the state of a sign-in client: scopes, a client builder,
 * options, the session, result callbacks, a handler and a context. The static default builder is
 * SignInApis.defaultBuilder, and the instance builder field starts null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class en extends SignInCallbackStub
        implements ConnectionListener, ResultListener {

    public static ApiDefinition.ClientBuilder<? extends SignInSession, SignInSettings> defaultClientBuilder = SignInApis.defaultBuilder;

    public Set<Scope> scopes;

    public ApiDefinition.ClientBuilder<? extends SignInSession, SignInSettings> clientBuilder;

    public ClientOptions options;

    public SignInSession client;

    public SignInResultCallbacks callbacks;

    public Handler handler;

    public Context context;

}
