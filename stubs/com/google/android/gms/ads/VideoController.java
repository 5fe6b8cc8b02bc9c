// Stand-in for com.google.android.gms.ads.VideoController (play-services-ads): no ad carries video.
package com.google.android.gms.ads;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** The ads library's internal controller behind this one; none without video. */
    public unnamed.VideoController2 zzdq() {
        return null;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }
    }
}
