/*
 * Shows a permission screen whose button requests storage read and write access through
 * PermissionRequester. The hosting context must implement OnPermissionListener. It receives true
 * when the first result delivered to onRequestPermissionsResult is a grant. When the requester
 * reports a grant, the fragment starts two data services, opens MainActivity and finishes its
 * activity. A denial asks again, and a block shows a short toast.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.util.ArrayList;

public class PermissionFragment extends Fragment {
    public TextView btnAllow;
    public OnPermissionListener listener;
    public interface OnPermissionListener {
        void onResult(boolean b);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is done at attach time, so a host without the interface fails immediately;
            // the rethrown exception includes the context's string form.
            listener = (OnPermissionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onSomeEventListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);

        btnAllow = view.findViewById(R.id.btnAllow);
        // Every click starts a new request.
        btnAllow.setOnClickListener(view1 -> requestPermissions(PermissionFragment.this));

        return view;
    }

    public static void requestPermissions(PermissionFragment permissionFragment) {

        String[] permission1 = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // The two null arguments are passed as given; outcomes come back through
        // permissionCallback.
        PermissionRequester.check(permissionFragment.getContext(), permission1, null, null, permissionFragment.permissionCallback);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: with read granted and write denied, the listener still
        // gets true, and a first-result denial produces no call at all.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onResult(true);
        }
    }
    /**
     * A field initializer, so the callback already exists before any click can reach
     * requestPermissions.
     */
    public PermissionCallback permissionCallback = new PermissionCallback() {


        @Override
        public void onGranted() {
            // Android O and later require startForegroundService for starting these services;
            // earlier versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().startForegroundService(new Intent(getContext(), LoadDataService.class));
                getContext().startForegroundService(new Intent(getContext(), VideoDataService.class));

            } else {
                getContext().startService(new Intent(getContext(), LoadDataService.class));
                getContext().startService(new Intent(getContext(), VideoDataService.class));
            }
            // MainActivity is opened after both services are requested, and finishing this
            // activity keeps the permission screen out of the back stack.
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();
        }

        @Override
        public void onPermissionDenied(Context context, ArrayList<String> permissions) {
            super.onPermissionDenied(context, permissions);
            // Requests again on every denial, so the prompt repeats until access is granted or
            // blocked.
            PermissionFragment.this.requestPermissions(PermissionFragment.this);
        }

        @Override
        public boolean onPermissionBlocked(Context context, ArrayList<String> blockedList) {
            // Shows a short toast, then defers to the base handling; false is returned to the
            // requester.
            Toast.makeText(context, "blobk", Toast.LENGTH_SHORT).show();
            super.onPermissionBlocked(context, blockedList);
            return false;
        }
    };
}
