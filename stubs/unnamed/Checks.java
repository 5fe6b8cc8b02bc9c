// Stand-in for a renamed play-services/dagger check helper shared by the ads and play-services families:
// null checks. (Kept by hand: several families call it.)
package unnamed;

import java.util.Set;

public class Checks {
    public static void checkProvidedNotNull(NativeBridge value, String message) {
        checkNotNull(value, message);
    }

    public static void checkProvidedNotNull(Set value, String message) {
        checkNotNull(value, message);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
