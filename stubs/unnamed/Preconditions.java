// Stand-in for the renamed play-services Preconditions helpers that several library families call under
// this one name: checks, the maps factory delegates i and j, and the SafeParcel writer.
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

public final class Preconditions {
    /** The camera update factory delegate. */
    public static CameraUpdateFactoryDelegate i = new CameraUpdateFactoryDelegate();
    /** The bitmap descriptor factory delegate. */
    public static BitmapDescriptorFactoryDelegate j = new BitmapDescriptorFactoryDelegate();

    /** checkMainThread */
    public static void b(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotNull with a message */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference) {
        return a(reference);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return a(reference, message);
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return a(reference, message);
    }

    public static void logInfo(String message) {
        android.util.Log.i("Ads", message);
    }

    public static void logError(String message) {
        android.util.Log.e("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }

    public static void logException(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * Prints a protobuf-nano message as text: each public field on its own line, nested messages in
     * "name <" ... ">" blocks, repeated fields once per element.
     */
    public static void a(String name, Object value, StringBuffer indent, StringBuffer buf)
            throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
        if (value == null) {
            return;
        }
        if (!(value instanceof ProtoMessage)) {
            buf.append(indent).append(name).append(": ");
            // Strings print in quotes but unescaped, a byte[] field prints as the array's default
            // toString, and every field name prints as declared. Protobuf-nano's own printer
            // escapes string and byte contents and turns camelCase names into underscored ones.
            buf.append(value instanceof String ? "\"" + value + "\"" : String.valueOf(value)).append('\n');
            return;
        }
        int depth = indent.length();
        if (name != null) {
            buf.append(indent).append(name).append(" <\n");
            indent.append("  ");
        }
        for (java.lang.reflect.Field field : value.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) || field.getName().equals("cachedSize")) {
                continue;
            }
            Object fieldValue = field.get(value);
            if (fieldValue != null && fieldValue.getClass().isArray() && !(fieldValue instanceof byte[])) {
                for (int k = 0; k < java.lang.reflect.Array.getLength(fieldValue); k++) {
                    a(field.getName(), java.lang.reflect.Array.get(fieldValue, k), indent, buf);
                }
            } else {
                a(field.getName(), fieldValue, indent, buf);
            }
        }
        if (name != null) {
            indent.setLength(depth);
            buf.append(indent).append(">\n");
        }
    }

    // ---- protobuf wire-format decoding over a byte array: each returns the new position ----

    /** A varint of up to 32 bits into registers.int1. */
    public static int decodeVarint32(byte[] data, int position, DecodeRegisters registers) throws InvalidProtocolException {
        position = decodeVarint64(data, position, registers);
        registers.int1 = (int) registers.long1;
        return position;
    }

    public static int decodeVarint64(byte[] data, int position, DecodeRegisters registers) throws InvalidProtocolException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= data.length) {
                throw CodedDecodeException.parseFailure();
            }
            byte b = data[position++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                registers.long1 = value;
                return position;
            }
        }
        throw CodedDecodeException.parseFailure();
    }

    /** Length-delimited bytes into registers.object1. */
    public static int decodeBytes(byte[] data, int position, DecodeRegisters registers) throws InvalidProtocolException {
        position = decodeVarint32(data, position, registers);
        int length = registers.int1;
        // A negative length and a length that runs past the array both throw the same parseFailure
        // in this stub. Protobuf's array decoder throws negativeSize for the first and
        // truncatedMessage for the second.
        if (length < 0 || length > data.length - position) {
            throw CodedDecodeException.parseFailure();
        }
        registers.object1 = new ByteData(java.util.Arrays.copyOfRange(data, position, position + length));
        return position + length;
    }

    public static int decodeFixed32(byte[] data, int position) {
        return (data[position] & 0xFF) | ((data[position + 1] & 0xFF) << 8) | ((data[position + 2] & 0xFF) << 16)
                | ((data[position + 3] & 0xFF) << 24);
    }

    public static long decodeFixed64(byte[] data, int position) {
        return (decodeFixed32(data, position) & 0xFFFFFFFFL) | ((long) decodeFixed32(data, position + 4) << 32);
    }

    /** Reads the field with this tag into the unknown fields. */
    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSet unknownFields,
            DecodeRegisters registers) throws InvalidProtocolException {
        switch (tag & 7) {
            case 0:
                position = decodeVarint64(data, position, registers);
                unknownFields.storeField(tag, registers.long1);
                return position;
            case 1:
                unknownFields.storeField(tag, decodeFixed64(data, position));
                return position + 8;
            case 2:
                position = decodeBytes(data, position, registers);
                unknownFields.storeField(tag, registers.object1);
                return position;
            case 3:
                UnknownFieldSet group = UnknownFieldSet.newInstance();
                int endTag = (tag & ~7) | 4;
                int lastTag = 0;
                while (position < limit) {
                    position = decodeVarint32(data, position, registers);
                    lastTag = registers.int1;
                    if (lastTag == endTag) {
                        break;
                    }
                    position = decodeUnknownField(lastTag, data, position, limit, group, registers);
                }
                if (lastTag != endTag) {
                    throw CodedDecodeException.parseFailure();
                }
                unknownFields.storeField(tag, group);
                return position;
            case 5:
                unknownFields.storeField(tag, decodeFixed32(data, position));
                return position + 4;
            default:
                throw CodedDecodeException.invalidWireType();
        }
    }

    /** Skips the field with this tag. */
    public static int skipField(int tag, byte[] data, int position, int limit, DecodeRegisters registers)
            throws InvalidProtocolException {
        return decodeUnknownField(tag, data, position, limit, UnknownFieldSet.newInstance(), registers);
    }

    // ---- SafeParcel writer: a field is an int header (id, and size or 0xFFFF then the size), then data ----

    /** Starts a field of unknown size; returns the position to hand to finishWrite. */
    public static int beginField(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /** Starts the object header. */
    public static int beginWrite(Parcel dest) {
        return beginField(dest, CommonUtilsBase.OBJECT_HEADER);
    }

    /** Fills in the size of the field or object begun at start. */
    public static void finishWrite(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeInt(Parcel dest, int id, int value) {
        dest.writeInt((4 << 16) | id);
        dest.writeInt(value);
    }

    public static void writeString(Parcel dest, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginField(dest, id);
        dest.writeString(value);
        finishWrite(dest, start);
    }

    public static void writeIBinder(Parcel dest, int id, android.os.IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginField(dest, id);
        dest.writeStrongBinder(value);
        finishWrite(dest, start);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginField(dest, id);
        value.writeToParcel(dest, flags);
        finishWrite(dest, start);
    }

    /** A null bundle is written as an empty field when allowNull, else left out. */
    public static void writeBundle(Parcel dest, int id, Bundle value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                dest.writeInt(id);
            }
            return;
        }
        int start = beginField(dest, id);
        dest.writeBundle(value);
        finishWrite(dest, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel dest, int id, T[] value, int flags, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                dest.writeInt(id);
            }
            return;
        }
        int start = beginField(dest, id);
        dest.writeTypedArray(value, flags);
        finishWrite(dest, start);
    }
}
