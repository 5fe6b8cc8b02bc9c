// Stand-in for com.google.android.gms.common.api.Status (play-services-base): a SafeParcelable value
// (field 1 version, 2 status code, 3 resolution, 4 message); StatusCreator reads it back.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Preconditions;
import unnamed.StatusCreator;
import unnamed.eo;

public final class Status extends eo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String statusMessage;

    public Status(int versionCode, int statusCode, PendingIntent pendingIntent, String statusMessage) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeInt(dest, 1, versionCode);
        Preconditions.writeInt(dest, 2, statusCode);
        Preconditions.writeParcelable(dest, 3, pendingIntent, flags);
        Preconditions.writeString(dest, 4, statusMessage);
        Preconditions.finishWrite(dest, start);
    }
}
