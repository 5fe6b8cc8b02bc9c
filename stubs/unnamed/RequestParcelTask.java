// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;

public class RequestParcelTask {
    public RequestParcelTask(RequestParcelBuilder requestParcelBuilder, Task<Bundle> task) {}
}
