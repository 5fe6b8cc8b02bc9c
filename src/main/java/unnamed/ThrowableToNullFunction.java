/*
 * Discards the throwable and returns an already completed task holding null, through one shared
 * INSTANCE.
 */
package unnamed;

public final class ThrowableToNullFunction implements Continuation {
    public static final Continuation INSTANCE = new ThrowableToNullFunction();

    @Override
    public final Task apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        return Observables.immediateFuture(null);
    }
}
