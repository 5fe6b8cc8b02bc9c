// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class AdSourceChainer {
    public Executor executor;
    public static void handleFailure(AdSourceChainer adSourceChainer) {}
    public PendingResult<NativeAdResult> requestAd() { return null; }
}
