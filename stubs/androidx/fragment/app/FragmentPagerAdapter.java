// Stand-in for androidx.fragment.app.FragmentPagerAdapter (library not served): each page is a fragment
// added to the pager's container id under a tag; leaving pages are detached and reattached on return.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager manager;
    Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) { manager = fm; }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag uses the position, whereas the library builds it from getItemId(position), which
        // equals the position unless overridden.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment f = manager.findFragmentByTag(name);
        if (f == null) f = getItem(position);
        if (f != primary) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }
        if (manager.fragments.contains(f)) {
            manager.beginTransaction().attach(f).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(container.getId(), f, name).commitAllowingStateLoss();
        }
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
        if (object == primary) primary = null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (f == primary) return;
        if (primary != null) {
            primary.setMenuVisibility(false);
            primary.setUserVisibleHint(false);
        }
        f.setMenuVisibility(true);
        f.setUserVisibleHint(true);
        primary = f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return ((Fragment) object).getView() == view; }
}
