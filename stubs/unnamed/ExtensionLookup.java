// Stand-in for protobuf-lite ExtensionRegistryLite (renamed): extensions by containing type and number.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExtensionLookup {
    public final Map<String, Object> extensions = new HashMap<>();

    public Object find(Object containingType, int number) {
        return extensions.get(containingType.getClass().getName() + "#" + number);
    }
}
