/*
 * When called, wraps the owner's state.instance in a new InstanceHolder, reading it at call time
 * rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InstanceCallable implements Callable {
    public final InstanceOwner owner;

    @Override
    public final Object call() {
        InstanceOwner instanceOwner = this.owner;
        return new InstanceHolder(instanceOwner.state.instance);
    }

    public InstanceCallable(InstanceOwner instanceOwner) {
        this.owner = instanceOwner;
    }
}
