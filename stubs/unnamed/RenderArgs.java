// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.view.View;

public class RenderArgs {
    public RenderArgs(View view, RenderStyle renderStyle, RenderSlot renderSlot) {}
}
