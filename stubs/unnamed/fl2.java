// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public abstract class fl2 {
    public Map a;
    public fl2(Map map) {}
    public abstract Object get();
}
