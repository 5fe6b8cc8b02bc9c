// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads): there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.InitializationListener;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
    }
}
