// Stand-in for androidx.appcompat.app.AppCompatActivity (library not served): a FragmentActivity whose
// support action bar is the framework action bar of the Toolbar given to setSupportActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public ActionBar getSupportActionBar() { return getActionBar(); }
}
