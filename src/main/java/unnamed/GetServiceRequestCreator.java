/*
 * Rebuilds a GetServiceRequest from a Parcel written as a list of tagged fields.
 * validateObjectHeader gives the object's end position, and the loop reads one field header at a
 * time until reaching it. Each known field goes into a local that starts at 0, null or false, so a
 * field absent from the parcel keeps that default.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Feature[] featureArr = null;
        Feature[] featureArr2 = null;
        IBinder iBinder = null;
        int i = 0;
        Bundle bundle = null;
        String str = null;
        Account account = null;
        Scope[] scopeArr = null;
        int i2 = 0;
        boolean z = false;
        int i3 = 0;
        int validateObjectHeader = CommonUtils.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header are the field id, and the full header is passed on to
            // the readers. Ids not listed, such as 9, are passed to skipUnknownField.
            switch (65535 & readHeader) {
                case 1:
                    i = CommonUtils.readInt(parcel, readHeader);
                    break;
                case 2:
                    i3 = CommonUtils.readInt(parcel, readHeader);
                    break;
                case 3:
                    i2 = CommonUtils.readInt(parcel, readHeader);
                    break;
                case 4:
                    str = CommonUtils.createString(parcel, readHeader);
                    break;
                case 5:
                    iBinder = CommonUtils.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    scopeArr = CommonUtils.createTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    bundle = CommonUtils.createBundle(parcel, readHeader);
                    break;
                case 8:
                    account = CommonUtils.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 10:
                    featureArr2 = CommonUtils.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    featureArr = CommonUtils.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    z = CommonUtils.readBoolean(parcel, readHeader);
                    break;
                default:
                    CommonUtils.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position.
        CommonUtils.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field-id order from 1 to 12 with 9 absent, so i3 (id 2) comes before i2
        // (id 3).
        return new GetServiceRequest(i, i3, i2, str, iBinder, scopeArr, bundle, account, featureArr2, featureArr, z);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates a typed array of the requested length for Parcelable array reads.
        return new GetServiceRequest[i];
    }
}
