// Stand-in for androidx.fragment.app.FragmentActivity (library not served): an android.app.Activity that
// hosts the stand-in FragmentManager, moves its fragments with the activity's lifecycle, pops the back
// stack on back, adds the fragments of <fragment> layout tags, hands options menus to fragments and delivers results of startActivityForResult calls
// made by fragments back to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this, null);
    final ArrayList<Fragment> requests = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() { return fragments; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is not used to rebuild fragments here, unlike the library, which
        // restores the fragments of a recreated activity.
        fragments.moveTo(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(3);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveTo(4);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(0);
        super.onDestroy();
    }

    /** A <fragment> tag becomes a container with the tag's id, holding a new instance of the named class. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        String cls = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (cls == null) cls = attrs.getAttributeValue(null, "class");
        Fragment f;
        try {
            f = (Fragment) Class.forName(cls, true, getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to instantiate fragment " + cls, e);
        }
        // The fragment sits in a returned FrameLayout holder, unlike the library, which returns
        // the fragment's own view. A tag with neither an id nor a tag is accepted here, where the
        // library throws.
        FrameLayout holder = new FrameLayout(context, attrs);
        f.holder = holder;
        fragments.beginTransaction().add(holder.getId(), f, attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")).commit();
        return holder;
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) super.onBackPressed();
    }

    void startActivityFromFragment(Fragment f, Intent intent, int requestCode) {
        if (requestCode < 0) {
            startActivityForResult(intent, requestCode);
            return;
        }
        requests.add(f);
        startActivityForResult(intent, (requests.size() << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index > 0 && index <= requests.size()) {
            Fragment f = requests.set(index - 1, null);
            if (f != null) f.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return featureId == Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item);
    }
}
