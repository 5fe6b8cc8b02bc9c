// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;

public class CombineFunction {
    public CombineFunction(List list, Object value) {}
}
