package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Multi-select grid of the share screen; the chosen images are shared by the share button. */
public class ShareAdapter extends EditMomentAdapter {

    public ShareAdapter(Activity activity, ArrayList<MediaItem> items) {
        super(activity, items);
    }
}
