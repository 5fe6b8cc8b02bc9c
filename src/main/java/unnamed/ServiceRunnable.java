/*
 * A Runnable that, when run, calls dispatch on the listener reached through the owner's handler.
 */
package unnamed;

public final class ServiceRunnable implements Runnable {
    public final GmsEventListener owner;

    public ServiceRunnable(GmsEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.handler.listener.dispatch();
    }
}
