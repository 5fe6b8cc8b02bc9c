// Stand-in for com.google.android.gms.common.api.internal.LifecycleCallback (play-services-base): a
// callback bound to an activity's lifecycle; no member of it is used.
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {
}
