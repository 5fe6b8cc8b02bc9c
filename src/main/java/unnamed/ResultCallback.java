package unnamed;

public interface ResultCallback {
    /**
     * Receives an int and a result value. It may throw PlayerException back to the caller.
     */
    default void onResult(int i, Object value) throws PlayerException {
    }

    // The future-callback form that other callers use under this same name.
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable throwable) {
    }
}
