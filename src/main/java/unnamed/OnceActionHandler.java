/*
 * Calls player.trigger() at most once and listener.onComplete() at most once, guarded by the two
 * atomic flags. When config.mode is 1 the trigger waits for the first visible event; in any other
 * mode it fires on onStart. Completion is sent on the first visible event in every mode,
 * independently of the trigger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceActionHandler implements StartListener, VisibilityListener {
    public final AtomicBoolean startedFlag = new AtomicBoolean();
    public final AtomicBoolean finishedFlag = new AtomicBoolean();
    public final RenderRequest config;
    public final ImageCache player;
    public final CompletionListener listener;

    public OnceActionHandler(RenderRequest config, ImageCache player, CompletionListener listener) {
        this.config = config;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void onEvent(VisibilityEvent event) {
        if (this.config.mode == 1 && event.visible && this.startedFlag.compareAndSet(false, true)) {
            this.player.trigger();
        }
        if (event.visible && this.finishedFlag.compareAndSet(false, true)) {
            this.listener.onComplete();
        }
    }

    @Override
    public final synchronized void onStart() {
        if (this.config.mode != 1 && this.startedFlag.compareAndSet(false, true)) {
            this.player.trigger();
        }
    }
}
