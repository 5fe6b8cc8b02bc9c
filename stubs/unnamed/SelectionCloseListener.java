// Stand-in for MultiChoiceToolbarHelper's "close selection" navigation listener: deselects every item of the
// adapter the toolbar config calls back.
package unnamed;

import android.view.View;

public class SelectionCloseListener implements View.OnClickListener {
    public final ToolbarHelper helper;

    public SelectionCloseListener(ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.config.callback instanceof SelectableAdapter) {
            ((SelectableAdapter<?>) helper.config.callback).setAllSelected(SelectableAdapter.SelectionAction.DESELECT);
        }
    }
}
