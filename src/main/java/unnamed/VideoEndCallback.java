/*
 * Video lifecycle callback whose end handler does nothing beyond the superclass's handling; both
 * constructors have empty bodies, and the MomentAdapter argument is not stored.
 */
package unnamed;

import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {


    public VideoEndCallback(MomentAdapter adapter) {

    }

    public VideoEndCallback() {
    }


    /**
     * Called when the video has ended.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
