package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;

/**
* When this object receives a {@link g03}, it forwards it to the service using
* {@link q23#a(g03)}.
*/
@ParametersAreNonnullByDefault
public final class RemoteEventForwarder
    implements fw0 {

  /**
   * The remote service that events are forwarded to, if one is set.
   */
  public final AtomicReference<q23> remoteService =
      new AtomicReference<>();

  @Override
  public final void a(g03 aEvent) {
    // Read once, so a concurrent change cannot slip in between the null check and the call. With
    // no service set, the event is dropped. A RemoteException is logged, not rethrown.
    q23 aService = this.remoteService.get();

    if (aService != null) {
      try {
        aService.a(aEvent);
      } catch (RemoteException aError) {
        l3.e("#007 Could not call remote method.", aError);
      }
    }
  }
}
