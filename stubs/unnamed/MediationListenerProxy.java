// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.IBinder;

public class MediationListenerProxy extends MediationListener {
    public MediationListenerProxy(IBinder iBinder) {}
}
