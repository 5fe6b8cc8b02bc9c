// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class kl2 {
    public static void a(Map<Object,Object> map) {}
}
