/*
 * Contract between a photo-viewing screen and the code that drives it. It covers loading and
 * background controls, photo and selection counts, the current item, filter and selection,
 * toolbar, pager, adapter and loader, plus lookup and storage of PhotoItems by path. The filter,
 * selection and toolbar getters may return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

public interface PhotoViewContract extends ViewLifecycle, ActivityHost {

    void hideHandler();

    void setLoading(boolean loading);

    void setLoadingDelayed(boolean loading, long delay);

    void setBackgroundColor(int color);

    Context getContext();

    String getTitle();

    int getPhotoCount();

    int getSelectedCount();

    @Nullable
    PhotoFilter getFilter();

    StatusInfo getCurrentItem();

    @Nullable
    PhotoSelection getCurrentSelection();

    void setSelection(PhotoSelection selection);

    @Nullable
    ToolbarHolder getToolbar();

    PagerHolder getPager();

    PhotoAdapter getAdapter();

    PhotoLoader getLoader();

    Activity getHostActivity();

    void refresh();

    PhotoItem findItem(String path);

    void putItem(String path, PhotoItem item);
}
