// Stand-in for nabinbhandari Android Permissions' Permissions.check: reports granted at once when every permission is
// held; otherwise a headless framework fragment asks through requestPermissions and reports granted, denied (may be
// asked again) or blocked (no longer asked).
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Check ignores the rationale and the options, so this stub never shows a rationale dialog. A
 * context that unwraps to no Activity gets onPermissionDenied with every missing permission at
 * once, without asking. The permissions library it imitates can show the rationale first and asks
 * from its own activity.
 */
public class PermissionRequester {
    /** Options of the request dialogs (none are shown by this stand-in). */
    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else if (!(c instanceof Activity)) {
            callback.onPermissionDenied(context, missing);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.callback = callback;
            ((Activity) c).getFragmentManager().beginTransaction().add(fragment, "permission-request").commitAllowingStateLoss();
        }
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            ArrayList<String> denied = new ArrayList<>();
            ArrayList<String> blocked = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    (shouldShowRequestPermissionRationale(permissions[i]) ? denied : blocked).add(permissions[i]);
                }
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty() && blocked.isEmpty()) {
                callback.onGranted();
            } else if (!denied.isEmpty()) {
                callback.onPermissionDenied(activity, denied);
            } else {
                callback.onPermissionBlocked(activity, blocked);
            }
        }
    }
}
