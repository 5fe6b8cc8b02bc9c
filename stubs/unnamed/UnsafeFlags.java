// Stand-in for protobuf-lite UnsafeUtil's capability flags (renamed): this build uses no sun.misc.Unsafe.
package unnamed;

public final class UnsafeFlags {
    public static final boolean hasUnsafe = false;
    public static final boolean hasUnsafeArrayAccess = false;
}
