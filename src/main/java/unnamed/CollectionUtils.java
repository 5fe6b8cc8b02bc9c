package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Set;

/**
 * Small shared helpers: row inflation, key lists and string building.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static ArrayList<String> toArrayList(Set<String> keys) {
        return new ArrayList<>(keys);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Shows count followed by suffix, e.g. 3 and " videos" give "3 videos". */
    public static void setCountText(StringBuilder builder, int count, String suffix, TextView view) {
        builder.append(count);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    // Library helpers that other callers use under this name.
    /** A StringBuilder capacity for text plus extra characters. */
    public static int capacity(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static String format(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /** The object wrapper in a binder reply, typed as the caller's wrapper interface; recycles the reply. */
    @SuppressWarnings("unchecked")
    public static <T> T readObjectWrapper(android.os.Parcel reply) {
        ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return (T) wrapper;
    }
}
