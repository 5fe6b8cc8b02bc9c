// Stand-in for protobuf-lite Android.isOnAndroidDevice (renamed): true on an Android runtime.
package unnamed;

public final class RuntimeCheck {
    public static boolean isEnabled() {
        try {
            Class.forName("libcore.io.Memory");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
