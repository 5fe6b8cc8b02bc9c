// Stand-in for davidecirillo MultiChoiceRecyclerView's MultiChoiceToolbarHelper: puts the configured toolbar up as
// the activity's action bar with its title and navigation; SelectableAdapter then switches it into and out of
// selection mode through actionBar.
package unnamed;

import android.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

public class ToolbarHelper {
    public final ToolbarConfig config;
    public final AppCompatActivity activity;
    public final ActionBar actionBar;

    public ToolbarHelper(ToolbarConfig config) {
        this.config = config;
        this.activity = config.activity;
        activity.setSupportActionBar(config.toolbar);
        actionBar = activity.getSupportActionBar();
        if (config.title != null && !config.title.isEmpty()) {
            actionBar.setTitle(config.title);
        }
        if (config.navIconRes != 0) {
            actionBar.setHomeAsUpIndicator(config.navIconRes);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (config.navClickListener != null) {
            config.toolbar.setNavigationOnClickListener(config.navClickListener);
        }
    }
}
