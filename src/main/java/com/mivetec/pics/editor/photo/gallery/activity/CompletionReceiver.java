/*
 * Listens for a broadcast whose boolean extra "completed" is true and, 1.5 seconds later, has
 * DelayedServiceStarter start MomentDataService from the held MainActivity; any exception in
 * handling is swallowed.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class CompletionReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public CompletionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context != null && intent != null && intent.getBooleanExtra("completed", false)) {
                (new Handler()).postDelayed(new DelayedServiceStarter(this), 1500L);
            }
        } catch (Exception e) {
        }
    }
}
