// Stand-in for androidx.fragment.app.FragmentManager (library not served): keeps the fragments of an
// activity (or of a parent fragment), runs transactions at once and moves each fragment through its
// lifecycle to the host's state (0 none, 1 created, 2 view and activity created, 3 started, 4 resumed).
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    int state;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == id) return fragments.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    /**
     * Operations run at once on commit, unlike the library's commit, which schedules them for a
     * later pass of the main thread. Code that finds the fragment right after commit works here
     * but may not work there.
     */
    void execute(FragmentTransaction t) {
        for (Object[] op : t.ops) {
            int cmd = (Integer) op[0], id = (Integer) op[1];
            Fragment f = (Fragment) op[2];
            if (cmd == FragmentTransaction.REPLACE) {
                for (Fragment g : new ArrayList<>(fragments)) {
                    if (g.containerId == id && g != f) {
                        remove(g, t.backStack ? 1 : 0);
                        t.removed.add(g);
                    }
                }
            }
            if (cmd == FragmentTransaction.ADD || cmd == FragmentTransaction.REPLACE) {
                f.containerId = id;
                if (op[3] != null) f.tag = (String) op[3];
                f.detached = false;
                if (!fragments.contains(f)) fragments.add(f);
                move(f, state);
            } else if (cmd == FragmentTransaction.REMOVE) {
                // A remove always tears the fragment down to state 0, even in a back-stack
                // transaction, unlike the library, which keeps it created so that a pop can
                // restore it.
                remove(f, 0);
            } else if (cmd == FragmentTransaction.ATTACH) {
                f.detached = false;
                move(f, state);
            } else if (cmd == FragmentTransaction.DETACH) {
                f.detached = true;
                move(f, Math.min(state, 1));
            }
        }
        if (t.backStack) backStack.add(t);
    }

    void remove(Fragment f, int toState) {
        fragments.remove(f);
        move(f, toState);
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    boolean popBackStack() {
        if (backStack.isEmpty()) return false;
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        // Only adds and replaces are undone, and fragments taken out by a replace are put back.
        // Removes, attaches and detaches are not reversed, unlike the library.
        for (int i = t.ops.size() - 1; i >= 0; i--) {
            Object[] op = t.ops.get(i);
            int cmd = (Integer) op[0];
            if (cmd == FragmentTransaction.ADD || cmd == FragmentTransaction.REPLACE) remove((Fragment) op[2], 0);
        }
        for (Fragment g : t.removed) {
            fragments.add(g);
            move(g, state);
        }
        return true;
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (fragments.contains(f)) move(f, newState);
        }
    }

    FragmentActivity host() { return parent != null ? parent.activity : activity; }

    ViewGroup container(Fragment f) {
        if (f.holder != null) return f.holder;
        if (f.containerId == 0) return null;
        View v = parent != null ? (parent.getView() == null ? null : parent.getView().findViewById(f.containerId))
                : host().findViewById(f.containerId);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    void move(Fragment f, int target) {
        if (f.detached && target > 1) target = 1;
        while (f.state < target) {
            if (f.state == 0) {
                f.activity = host();
                f.fragmentManager = this;
                f.onAttach(f.activity);
                f.onCreate(null);
            } else if (f.state == 1) {
                f.createView(container(f));
                f.onActivityCreated(null);
            } else if (f.state == 2) {
                f.onStart();
            } else {
                f.onResume();
            }
            f.state++;
            if (f.childManager != null) f.childManager.moveTo(f.state);
        }
        while (f.state > target) {
            if (f.childManager != null) f.childManager.moveTo(f.state - 1);
            if (f.state == 4) {
                f.onPause();
            } else if (f.state == 3) {
                f.onStop();
            } else if (f.state == 2) {
                f.destroyView();
            } else {
                f.onDestroy();
                f.activity = null;
            }
            f.state--;
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.state > 0 && !f.detached && f.menuVisible) {
                if (f.hasMenu) {
                    f.onCreateOptionsMenu(menu, inflater);
                    show = true;
                }
                if (f.childManager != null) show |= f.childManager.dispatchCreateOptionsMenu(menu, inflater);
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.state > 0 && !f.detached && f.menuVisible) {
                if (f.hasMenu && f.onOptionsItemSelected(item)) return true;
                if (f.childManager != null && f.childManager.dispatchOptionsItemSelected(item)) return true;
            }
        }
        return false;
    }
}
