// Stand-in for androidx.fragment.app.Fragment (library not served): a fragment whose lifecycle is driven
// by the stand-in FragmentManager; its view goes into the container view of its transaction.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    FragmentManager fragmentManager;
    FragmentManager childManager;
    View view;
    ViewGroup holder;
    int containerId;
    String tag;
    int state;
    boolean detached, hasMenu, menuVisible = true, userVisibleHint = true;

    public void onAttach(Context context) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}
    public boolean onOptionsItemSelected(MenuItem item) { return false; }

    public final FragmentActivity getActivity() { return activity; }
    public Context getContext() { return activity; }
    public View getView() { return view; }
    /**
     * With no attached activity this throws NullPointerException, unlike the library, which throws
     * IllegalStateException saying the fragment is not attached to a context.
     */
    public final Resources getResources() { return activity.getResources(); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public final FragmentManager getFragmentManager() { return fragmentManager; }
    /**
     * Before attach this builds a manager with a null activity, unlike the library, which throws
     * IllegalStateException when the fragment has not been attached yet.
     */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity, this);
            childManager.moveTo(state);
        }
        return childManager;
    }
    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (activity != null) activity.invalidateOptionsMenu();
    }
    public void setMenuVisibility(boolean menuVisible) { this.menuVisible = menuVisible; }
    public void setUserVisibleHint(boolean isVisibleToUser) { userVisibleHint = isVisibleToUser; }
    public void startActivity(Intent intent) { activity.startActivity(intent); }
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityFromFragment(this, intent, requestCode);
    }

    /** Creates the view into the container; DialogFragment puts it in its dialog instead. */
    void createView(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null && container != null) container.addView(view);
    }

    void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
