/*
 * Forwards app events, each a pair of strings, to a replaceable delegate. The setter, getter and
 * forwarding method all synchronize on this object, so swapping the delegate never overlaps a
 * dispatch.
 */
package unnamed;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class AppEventForwarder implements AppEventHandler {
    @GuardedBy("this")
    public AppEventDelegate delegate;

    public final synchronized void setDelegate(AppEventDelegate delegate) {
        this.delegate = delegate;
    }

    public final synchronized AppEventDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final synchronized void onAppEvent(String str, String str2) {
        // With no delegate set, the event is dropped; a RemoteException from the delegate is
        // logged and not rethrown.
        if (this.delegate != null) {
            try {
                this.delegate.onAppEvent(str, str2);
            } catch (RemoteException e) {
                l3.d("Remote Exception at onAppEvent.", e);
            }
        }
    }
}
