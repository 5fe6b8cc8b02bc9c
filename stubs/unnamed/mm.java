// Stand-in for the renamed play-services GoogleApiManager client connection (mm.a): it holds the
// registered listeners by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class mm {
    public static class a<O> {
        public final Map<qm<?>, cn> f = new HashMap<>();
    }
}
