// Stand-in for the renamed play-services ConnectionCallbacks that ForwardingCallbacks forwards to.
package unnamed;

import android.os.Bundle;

public interface ConnectionDelegate {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
