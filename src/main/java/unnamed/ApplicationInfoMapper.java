/*
 * Turns a RenderRequest into a new AppInfo built on the stored Context. It copies the request's
 * type and its payload as a string, then adds the app id and the session id.
 */
package unnamed;

import android.content.Context;

public final class ApplicationInfoMapper implements Mapper {
    public final Context context;
    public final AppIdentity appIdentity;
    public final SessionStore sessionStore;

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        AppIdentity appIdentity = this.appIdentity;
        SessionStore sessionStore = this.sessionStore;
        // Input that is not a RenderRequest throws ClassCastException, and a null payload throws
        // NullPointerException at toString.
        RenderRequest request = (RenderRequest) obj;
        AppInfo info = new AppInfo(context);
        info.type = request.type;
        info.payload = request.payload.toString();
        info.appId = appIdentity.appId;
        // The session id is read from the store on each call, so each result carries the id the
        // store holds at that moment.
        info.sessionId = sessionStore.sessionId;
        return info;
    }

    public ApplicationInfoMapper(Context context, AppIdentity appIdentity, SessionStore sessionStore) {
        this.context = context;
        this.appIdentity = appIdentity;
        this.sessionStore = sessionStore;
    }
}
