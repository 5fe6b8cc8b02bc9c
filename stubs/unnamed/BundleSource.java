// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import org.json.JSONArray;

public class BundleSource {
    public Bundle context;
    public static Bundle buildBundle(Bundle bundle, JSONArray jSONArray) { return null; }
}
