/*
 * Concrete subclass of AdCallbacks.Base that adds no behavior of its own.
 */
package unnamed;

public final class EmptyAdCallback extends AdCallbacks.Base {}
