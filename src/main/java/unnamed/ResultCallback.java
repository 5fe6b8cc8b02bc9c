package unnamed;

public interface ResultCallback {
    /**
     * Receives an int and a result value. It may throw PlayerException back to the caller.
     */
    void onResult(int i, Object value) throws PlayerException;
}
