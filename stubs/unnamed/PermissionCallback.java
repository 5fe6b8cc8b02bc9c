// Stand-in for nabinbhandari Android Permissions' PermissionHandler: the outcome of PermissionRequester.check.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionCallback {
    /** All permissions are granted. */
    public abstract void onGranted();

    /** Some permissions were denied (the user may still be asked again). */
    public void onPermissionDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /** The denied permissions are blocked ("don't ask again"); returns whether this was handled. */
    public boolean onPermissionBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }
}
