// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class kn2<T> {
    public AtomicReference<String> a(String text) { return null; }
}
