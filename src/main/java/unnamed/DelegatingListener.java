/*
 * Forwards view events to a replaceable delegate. Every callback and setDelegate lock this object,
 * so a delegate swap never interleaves with a dispatch in progress. Events that arrive while the
 * delegate is null are dropped.
 */
package unnamed;

import android.view.View;

import javax.annotation.concurrent.GuardedBy;

public final class DelegatingListener implements ViewEventListener {

    @GuardedBy("this")
    public ViewEventListener delegate;

    /**
     * Passing null detaches the current delegate, and later events are then ignored.
     */
    public final synchronized void setDelegate(ViewEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onSecondaryEvent() {
        if (delegate != null) {
            delegate.onSecondaryEvent();
        }
    }

    @Override
    public final synchronized void onViewEvent(View view) {
        if (delegate != null) {
            delegate.onViewEvent(view);
        }
    }

    @Override
    public final synchronized void onPrimaryEvent() {
        if (delegate != null) {
            delegate.onPrimaryEvent();
        }
    }
}
