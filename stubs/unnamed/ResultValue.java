// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

public class ResultValue {
    public ResultValue(ComponentConfig a, Context b, RenderSlot c, View d, EventReporter e, RenderStyle f, RendererConfig g, ThemeProvider h, Factory<Observer> i, Executor j) {}
}
