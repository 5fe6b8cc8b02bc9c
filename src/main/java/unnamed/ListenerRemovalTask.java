/*
 * Calls remove with the stored key on the client's field f and completes the task source with true
 * if a non-null value came back, else false.
 */
package unnamed;

import android.os.RemoteException;

public final class ListenerRemovalTask extends in<Boolean> {
  public final qm<?> key;

  public ListenerRemovalTask(
      qm<?> wrapper, TaskCompletionSource<Boolean> source) {
    super(4, source);
    this.key = wrapper;
  }

  @Override
  public final void b(mm.a<?> client)
          throws RemoteException {
    if (((cn)
         client.f.remove(
                 key))
        != null) {
      this.a.a.b(true);
    } else {
      this.a.a.b(false);
    }
  }
}
