// Stand-in for the play-services TaskCompletionSource: a(task) takes the result once.
package unnamed;

public class TaskCompletionSource<T> {
    public final Result<T> a = new Result<>();

    public static class Result<T> {
        public T value;
        public boolean complete;

        /** Sets the result if none is set yet; false when it was already complete. */
        public synchronized boolean b(T result) {
            if (complete) {
                return false;
            }
            value = result;
            complete = true;
            return true;
        }
    }
}
