// Stand-in for the renamed play-services BaseGmsClient callback interface holder.
package unnamed;

import android.os.Bundle;

public final class BaseClient {
    public interface ConnectionListener {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }
}
