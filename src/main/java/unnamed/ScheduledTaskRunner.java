/*
 * Runnable that passes one stored signal request to the owner's handler when run, so the request
 * can be handed off for later execution.
 */
package unnamed;

public final class ScheduledTaskRunner
  implements Runnable
{
  public final SignalRequest request;
  public final Outer owner;
  
  public ScheduledTaskRunner(Outer owner, SignalRequest request)
  {
    this.owner = owner;
    this.request = request;
  }
  
  @Override
  public final void run()
  {
    owner.handler.handle(request);
  }
}
