/*
 * Logs how long a signal supplier took: the clock reading at run time minus the start time given
 * at construction, labelled with the supplier's canonical class name.
 */
package unnamed;

public final class SignalTimingTask
  implements Runnable
{
  public final long startTime;
  public final Supplier target;
  
  public SignalTimingTask(Supplier target, long startTime)
  {
    this.target = target;
    this.startTime = startTime;
  }
  
  @Override
  public final void run()
  {
    Supplier supplier = target;
    long start = startTime;
    String name = supplier.getClass().getCanonicalName();
    // For example, a start of 1000 and a clock reading of 1250 log 250.
    long elapsed = Globals.instance.clock.now() - start;
    // The builder is presized from the name plus 40 characters for the fixed text and number.
    int capacity = CollectionUtils.capacity(name, 40);
    Preconditions.logInfo(new StringBuilder(capacity).append("Signal runtime : ").append(name).append(" = ").append(elapsed).toString());
  }
}
