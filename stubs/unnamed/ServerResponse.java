// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;

public class ServerResponse {
    public List<RenderRequest> adConfigs;
    public wx1 b;
}
