/*
 * Starts a measurement session for the ad's web view, and sends the web view an onSdkImpression
 * event when an impression is tracked. onVisible and trackImpression call createSession only while
 * sessionStarted is false. All three methods are synchronized on the instance, which guards
 * omidSession and sessionStarted. createSession returns without starting a session if the response
 * disables measurement, the host is null, the manager is unavailable, or the new session or host
 * view is null. sessionStarted then stays false, so the next visibility or impression call tries
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import javax.annotation.concurrent.GuardedBy;

/**
 * Creates an ad session for the ad's web view and reports SDK impressions to the view.
 */
public final class AdSessionTracker implements ImpressionListener, VisibilityListener
{
    public final Context context;
    @Nullable public final AdWebViewHost adView;
    public final RenderRequest adResponse;
    public final AdDimensions adSize;

    @GuardedBy("this")
    @Nullable public OmidSession omidSession;

    @GuardedBy("this")
    public boolean sessionStarted;

    public AdSessionTracker(
            Context context,
            @Nullable AdWebViewHost webView,
            RenderRequest adResponse,
            AdDimensions adSize) {
        this.context = context;
        this.adView = webView;
        this.adResponse = adResponse;
        this.adSize = adSize;
    }

    @Override
    public final synchronized void onVisible() {
        if (sessionStarted) {
            // A session is already running. Nothing to do.
            return;
        }

        createSession();
    }

    public final synchronized void createSession() {
        if (!adResponse.omidEnabled) {
            return;
        }

        if (adView == null) {
            return;
        }

        if (!AdServices.instance.sessionManager.isAvailable(context)) {
            return;
        }


        int width = adSize.width;
        int height = adSize.height;
        // The description is width, a dot, then height: 320 by 50 gives "320.50". The 23 is only
        // the builder's starting capacity.
        String sessionDescription = new StringBuilder(23).append(width).append(".").append(height).toString();

        // A missing media_type reads as -1 and counts as video. Only an explicit 0 leaves
        // creativeType null.
        boolean isVideo = adResponse.omidSettings.optInt("media_type", -1) != 0;
        String creativeType = isVideo ? "javascript" : null;

        omidSession = AdServices.instance.sessionManager.createSession(
                sessionDescription, adView.getWebView(), "", "javascript", creativeType, "Google");

        View adViewAsView = adView.getView();
        if (omidSession == null || adViewAsView == null) {
            return;
        }

        // The view is registered and passed to the host before the session starts, and
        // sessionStarted is set only after startSession.
        AdServices.instance.sessionManager.registerView(omidSession, adViewAsView);
        adView.setOmidSession(omidSession);
        AdServices.instance.sessionManager.startSession(omidSession);
        sessionStarted = true;
    }

    @Override
    public final synchronized void trackImpression() {
        if (!sessionStarted) {
            createSession();
        }

        // The event depends on a session object existing, not on sessionStarted, so it is also
        // sent when creation succeeded but the host returned no view.
        if (adResponse.omidEnabled && omidSession != null && adView != null) {
            adView.sendEvent("onSdkImpression", new ArrayMap());
        }
    }
}
