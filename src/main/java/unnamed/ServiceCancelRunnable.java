/*
 * Cancels the owner's current task handle if there is one; the field is read once, so the check
 * and the cancel use the same handle.
 */
package unnamed;

public final class ServiceCancelRunnable implements Runnable
{
    public final ServiceHolder owner;

    public ServiceCancelRunnable(ServiceHolder result)
    {
        this.owner = result;
    }

    @Override
    public final void run()
    {
        TaskHandle handle1 = owner.taskHandle;
        if (handle1 != null)
        {
            handle1.cancel();
        }
    }
}
