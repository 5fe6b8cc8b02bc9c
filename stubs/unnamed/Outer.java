// Stand-in for a renamed library owner of a signal handler and a time-range store.
package unnamed;

public class Outer {
    public Handler handler;
    public Store store;

    public interface Handler {
        void handle(SignalRequest request);
    }

    public interface Store {
        void save(String key, long startTime, long endTime);
    }
}
