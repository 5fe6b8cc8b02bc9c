/*
 * Forwards every click to the dialog's applySort, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener{
    public final SortAlbumDialog handler;

    public ActionClickListener(SortAlbumDialog handler){ this.handler = handler;}

    @Override
    public void onClick(View view){
        handler.applySort();
    }
}
