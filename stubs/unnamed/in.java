// Stand-in for the renamed play-services API call task base: a method type and the result source it
// completes.
package unnamed;

import android.os.RemoteException;

public abstract class in<T> {
    public final int type;
    public final TaskCompletionSource<T> a;

    public in(int type, TaskCompletionSource<T> source) {
        this.type = type;
        this.a = source;
    }

    /** Runs the call on the connected client. */
    public abstract void b(mm.a<?> client) throws RemoteException;
}
