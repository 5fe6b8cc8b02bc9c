// Stand-in for androidx.viewpager.widget.PagerAdapter (library not served): the page source of the
// stand-in ViewPager, with data-set observers for notifyDataSetChanged.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the androidx adapter, this stub has no startUpdate, finishUpdate, getPageWidth, saveState
 * or restoreState, so a pager never calls them.
 */
public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;
    final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem not implemented");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem not implemented");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {}

    public int getItemPosition(Object object) { return POSITION_UNCHANGED; }

    public CharSequence getPageTitle(int position) { return null; }

    public void notifyDataSetChanged() { observable.notifyChanged(); }

    public void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }

    public void unregisterDataSetObserver(DataSetObserver observer) { observable.unregisterObserver(observer); }
}
