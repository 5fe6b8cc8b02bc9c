// Stand-in for the library static helpers that the renamer merged into CommonUtils and that its callers
// use but the first-commit CommonUtils lacks: the play-services SafeParcel reader, the protobuf UTF-8
// decode steps, the Poly1305 byte helpers and the ads library's null checks, logging and offline-signal
// statistics. CommonUtils extends this class, so CommonUtils.x(...)
// reaches them. Each does its real work.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class CommonUtilsBase {
    /** The id of a SafeParcelable object header. */
    public static final int OBJECT_HEADER = 20293;

    // ---- SafeParcel reader ----

    /** The size of the field whose header was just read; a big size follows as its own int. */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static String createString(Parcel parcel, int header) {
        return readSized(parcel, header, Parcel::readString);
    }

    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readSized(parcel, header, Parcel::readStrongBinder);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readSized(parcel, header, Parcel::readBundle);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readSized(parcel, header, creator::createFromParcel);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readSized(parcel, header, p -> p.createTypedArray(creator));
    }

    /** Reads a field of the given size with read, then moves past it; null when the size is 0. */
    public static <T> T readSized(Parcel parcel, int header, java.util.function.Function<Parcel, T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size);
        }
    }

    // ---- UTF-8 decode steps ----

    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    /** A continuation byte has the form 10xxxxxx. */
    public static boolean isNotTrailing(byte b) {
        return (b & 0xC0) != 0x80;
    }

    public static int trailingByteValue(byte b) {
        return b & 0x3F;
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] resultArr, int resultPos)
            throws CodedDecodeException {
        int c = ((byte1 & 0x1F) << 6) | trailingByteValue(byte2);
        // A value under 0x80 would be an overlong form.
        if (isNotTrailing(byte2) || c < 0x80) {
            throw CodedDecodeException.invalidUtf8();
        }
        resultArr[resultPos] = (char) c;
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos)
            throws CodedDecodeException {
        int c = ((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3);
        // Overlong forms and lone surrogates are not valid UTF-8.
        if (isNotTrailing(byte2) || isNotTrailing(byte3) || c < 0x800 || Character.isSurrogate((char) c)) {
            throw CodedDecodeException.invalidUtf8();
        }
        resultArr[resultPos] = (char) c;
    }

    /** Writes the surrogate pair of the code point at resultPos and resultPos + 1. */
    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
            throws CodedDecodeException {
        int c = ((byte1 & 0x07) << 18) | (trailingByteValue(byte2) << 12)
                | (trailingByteValue(byte3) << 6) | trailingByteValue(byte4);
        if (isNotTrailing(byte2) || isNotTrailing(byte3) || isNotTrailing(byte4)
                || c < 0x10000 || c > Character.MAX_CODE_POINT) {
            throw CodedDecodeException.invalidUtf8();
        }
        resultArr[resultPos] = Character.highSurrogate(c);
        resultArr[resultPos + 1] = Character.lowSurrogate(c);
    }

    // ---- Poly1305 byte helpers (little-endian) ----

    public static long load32(byte[] in, int idx) {
        return ((in[idx] & 0xFF) | ((in[idx + 1] & 0xFF) << 8) | ((in[idx + 2] & 0xFF) << 16)
                | ((long) (in[idx + 3] & 0xFF) << 24)) & 0xFFFFFFFFL;
    }

    /** 26 bits from the 32-bit word at idx, shifted right by shift. */
    public static long load26(byte[] in, int idx, int shift) {
        return (load32(in, idx) >> shift) & 0x3FFFFFF;
    }

    public static void storeUint32(byte[] out, long num, int idx) {
        for (int i = 0; i < 4; i++, num >>= 8) {
            out[idx + i] = (byte) (num & 0xFF);
        }
    }

    // ---- ads library: null checks, logging, offline-signal statistics ----

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNullResult(T value, String message) {
        return checkNotNull(value, message);
    }

    public static void logMessage(String message) {
        android.util.Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        android.util.Log.w("Ads", message, error);
    }

    /** Statistic rows of the offline_signal_statistics table, by index. */
    public static final String[] STATISTIC_NAMES = {"failed_requests", "total_requests", "last_successful_request_time"};

    public static Cursor queryStatistic(SQLiteDatabase database, int statistic) {
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?",
                new String[]{STATISTIC_NAMES[statistic]}, null, null, null);
    }

    public static int readStatistic(SQLiteDatabase database, int statistic) {
        Cursor cursor = queryStatistic(database, statistic);
        int value = cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndexOrThrow("value")) : 0;
        cursor.close();
        return value;
    }
}
