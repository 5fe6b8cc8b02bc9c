// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;

public class BundleResult {
    public BundleResult(Bundle bundle) {}
}
