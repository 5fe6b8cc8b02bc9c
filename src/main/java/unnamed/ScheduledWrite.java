/*
 * Runnable that captures a key, a start time and an end time, then passes them to the owner's
 * store when run. The store is looked up from the owner at run time, not at construction.
 */
package unnamed;

public final class ScheduledWrite implements Runnable {
    public final Outer owner;
    public final String key;
    public final long startTime;
    public final long endTime;

    public ScheduledWrite(Outer outer, String key, long startTime, long endTime) {
        this.owner = outer;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        Outer outer = this.owner;
        outer.store.save(this.key, this.startTime, this.endTime);
    }
}
