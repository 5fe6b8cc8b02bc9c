// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public interface AdPropertyHandler {
    void syncCookies(Map<String, String> map);
}
