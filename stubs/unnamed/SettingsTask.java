// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public class SettingsTask {
    public SettingsTask(TaskExecutor taskExecutor, Context context) {}
}
