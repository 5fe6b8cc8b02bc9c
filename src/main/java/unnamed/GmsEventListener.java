/*
 * Takes an event with a string map, asks AdEventHandler.shouldHandle whether the handler should
 * act on it, and if so runs a ServiceRunnable for this listener on the handler's executor; the
 * event object itself is not read.
 */
package unnamed;

import java.util.Map;

public final class GmsEventListener implements EventCallback<Object> {

    public final AdEventHandler handler;

    public GmsEventListener(AdEventHandler adEventHandler) {
        this.handler = adEventHandler;
    }

    @Override
    public final void onEvent(Object obj, Map<String, String> map) {
        if (AdEventHandler.shouldHandle(this.handler, map)) {
            this.handler.executor.execute(new ServiceRunnable(this));
        }
    }
}
