// Stand-in for androidx.fragment.app.FragmentTransaction (library not served): records add/replace/remove/
// attach/detach operations and runs them on commit through the stand-in FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3, ATTACH = 4, DETACH = 5;
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    final ArrayList<Fragment> removed = new ArrayList<>();
    boolean backStack, committed;

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    FragmentTransaction op(int cmd, int containerId, Fragment f, String tag) {
        ops.add(new Object[]{cmd, containerId, f, tag});
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) { return op(ADD, containerId, fragment, tag); }
    public FragmentTransaction add(Fragment fragment, String tag) { return op(ADD, 0, fragment, tag); }
    public FragmentTransaction replace(int containerId, Fragment fragment) { return op(REPLACE, containerId, fragment, null); }
    public FragmentTransaction remove(Fragment fragment) { return op(REMOVE, 0, fragment, null); }
    public FragmentTransaction attach(Fragment fragment) { return op(ATTACH, 0, fragment, null); }
    public FragmentTransaction detach(Fragment fragment) { return op(DETACH, 0, fragment, null); }

    public FragmentTransaction addToBackStack(String name) {
        backStack = true;
        return this;
    }

    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.execute(this);
        // Always 0 here, whereas the library returns the back-stack entry id, or a negative number
        // when addToBackStack was not called.
        return 0;
    }

    public int commitAllowingStateLoss() { return commit(); }
}
