/*
 * Holds an array of SchemeData entries and carries it across Parcels. The varargs constructor
 * clones the input, sorts it with this object as the comparator, and rejects neighbouring entries
 * that share a UUID. The Parcel constructor takes the array as it was written, without sorting or
 * checks. Equality and the hash follow the array contents in order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData implements Parcelable, Comparator {
    public static final Creator<DrmInitData> CREATOR = new DrmInitDataCreator();
    /**
     * Hash cache where 0 means not yet computed, so an array whose hash really is 0 is hashed
     * again on every call.
     */
    public int hashCodeCache;
    public final SchemeData[] schemeData;
    public final int schemeCount;

    public DrmInitData(SchemeData... schemeDataArr) {
        // Cloning leaves the caller's array unsorted. After sorting, the loop checks each entry
        // only against its neighbour: UUIDs [b, a, b] sort to [a, b, b], and i = 2 throws.
        SchemeData[] schemeDataArr2 = (SchemeData[]) schemeDataArr.clone();
        Arrays.sort(schemeDataArr2, this);
        for (int i = 1; i < schemeDataArr2.length; i++) {
            if (schemeDataArr2[i - 1].uuid.equals(schemeDataArr2[i].uuid)) {
                UUID uuid = schemeDataArr2[i].uuid;
                // Capacity hint for the message: the UUID string's length plus 25, which is the
                // length of "Duplicate data for uuid: ".
                throw new IllegalArgumentException(CollectionUtils.format(String.valueOf(uuid).length() + 25, "Duplicate data for uuid: ", String.valueOf(uuid)));
            }
        }
        this.schemeData = schemeDataArr2;
        this.schemeCount = schemeDataArr2.length;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SchemeData schemeData2 = (SchemeData) obj;
        SchemeData schemeData3 = (SchemeData) obj2;
        if (Uuids.COMMON.equals(schemeData2.uuid)) {
            if (Uuids.COMMON.equals(schemeData3.uuid)) {
                return 0;
            }
            return 1;
        }
        return schemeData2.uuid.compareTo(schemeData3.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DrmInitData.class == obj.getClass()) {
            // The sorting done at construction lets the same entries passed in a different order
            // compare equal.
            return Arrays.equals(this.schemeData, ((DrmInitData) obj).schemeData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = Arrays.hashCode(this.schemeData);
        }
        return this.hashCodeCache;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedArray(this.schemeData, 0);
    }

    public DrmInitData(Parcel parcel) {
        this.schemeData = (SchemeData[]) parcel.createTypedArray(SchemeData.CREATOR);
        this.schemeCount = this.schemeData.length;
    }

    public static final class SchemeData implements Parcelable {
        public static final Creator<SchemeData> CREATOR = new SchemeDataCreator();
        public final byte[] data;
        public final boolean requiresSecureDecryption;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // The write order must match SchemeData(Parcel): UUID high long, UUID low long, MIME
            // type, data bytes, then one flag byte.
            parcel.writeLong(this.uuid.getMostSignificantBits());
            parcel.writeLong(this.uuid.getLeastSignificantBits());
            parcel.writeString(this.mimeType);
            parcel.writeByteArray(this.data);
            parcel.writeByte((byte) (this.requiresSecureDecryption ? 1 : 0));
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof SchemeData)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            SchemeData schemeData = (SchemeData) obj;
            // requiresSecureDecryption is left out, as it is in hashCode, so entries differing
            // only in that flag are equal.
            return this.mimeType.equals(schemeData.mimeType) && ObjectUtils.equals((Object) this.uuid, (Object) schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
        }

        @Override
        public final int hashCode() {
            if (this.hashCodeCache == 0) {
                this.hashCodeCache = (((this.uuid.hashCode() * 31) + this.mimeType.hashCode()) * 31) + Arrays.hashCode(this.data);
            }
            return this.hashCodeCache;
        }

        public final UUID uuid;
        public final String mimeType;
        public int hashCodeCache;

        public SchemeData(Parcel parcel) {
            this.uuid = new UUID(parcel.readLong(), parcel.readLong());
            this.mimeType = parcel.readString();
            this.data = parcel.createByteArray();
            this.requiresSecureDecryption = parcel.readByte() != 0;
        }

        public SchemeData(UUID uuid, String str, byte[] bArr) {
            // Each null argument hits throw null, which raises NullPointerException. This
            // constructor always sets the flag to false.
            if (uuid == null) {
                throw null;
            }
            this.uuid = uuid;
            if (str == null) {
                throw null;
            } else if (bArr == null) {
                throw null;
            } else {
                this.mimeType = str;
                this.data = bArr;
                this.requiresSecureDecryption = false;
            }
        }

    }
}
