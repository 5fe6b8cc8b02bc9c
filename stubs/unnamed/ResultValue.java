// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

public class ResultValue {
    public ResultValue(ComponentConfig componentConfig, Context context, RenderSlot renderSlot, View view, EventReporter eventReporter, RenderStyle renderStyle, RendererConfig rendererConfig, ThemeProvider themeProvider, Factory<Observer> factory, Executor executor) {}
}
