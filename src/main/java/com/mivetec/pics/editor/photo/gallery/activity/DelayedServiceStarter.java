/*
 * Runnable posted by CompletionReceiver once its delay ends; running it starts MomentDataService,
 * using the MainActivity held by that receiver as the Context for the Intent.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Intent;

import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

public class DelayedServiceStarter implements Runnable {
    public final CompletionReceiver completionReceiver;

    public DelayedServiceStarter(CompletionReceiver completionReceiver) {
        this.completionReceiver = completionReceiver;
    }

    @Override
    public void run() {
        completionReceiver.activity.startService(new Intent(completionReceiver.activity, MomentDataService.class));
    }
}
