// Stand-in for the renamed daimajia SliderAdapter (bf): the PagerAdapter over the slides in list a.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class bf extends PagerAdapter {
    public final Context context;
    public final ArrayList<ff> a = new ArrayList<>();

    public bf(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return a.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = a.get(position).a();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
