// Stand-in for com.google.android.gms.common.api.Scope (play-services-base): a SafeParcelable value
// holding an OAuth scope string (field 1 version, field 2 the scope).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonUtils;
import unnamed.Preconditions;
import unnamed.eo;

public final class Scope extends eo {
    public final int versionCode;
    public final String scopeUri;

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        public Scope createFromParcel(Parcel parcel) {
            int end = CommonUtils.validateObjectHeader(parcel);
            int version = 0;
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        version = CommonUtils.readInt(parcel, header);
                        break;
                    case 2:
                        uri = CommonUtils.createString(parcel, header);
                        break;
                    default:
                        CommonUtils.skipField(parcel, header);
                }
            }
            CommonUtils.ensureAtEnd(parcel, end);
            return new Scope(version, uri);
        }

        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeInt(dest, 1, versionCode);
        Preconditions.writeString(dest, 2, scopeUri);
        Preconditions.finishWrite(dest, start);
    }
}
