// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;

public abstract class ExpandableBase {
    public abstract String getTitle();
    public abstract List<NativeImageInterface> getItems();
}
