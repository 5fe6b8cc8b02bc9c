// Stand-in for the renamed play-services service binding key: the action and package to bind and the
// bind flags.
package unnamed;

import android.content.Intent;

public final class ServiceKeys {
    public static final class Key {
        public final String action;
        public final String packageName;
        public final int flags;

        public Key(String action, String packageName, int flags) {
            this.action = action;
            this.packageName = packageName;
            this.flags = flags;
        }

        public Intent buildIntent() {
            return new Intent(action).setPackage(packageName);
        }
    }
}
