// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;
import org.json.JSONObject;

public class RenderRequest {
    public RenderHeader header;
    public String json;
    public List<String> layouts;
    public int mode;
    public boolean omidEnabled;
    public JSONObject omidSettings;
    public Object payload;
    public int rendererType;
    public JSONObject serverConfig;
    public List<RenderSlot> slots;
    public Object type;
    public LayoutRenderer<NativeView> getRendererProvider(int value, String text) { return null; }
    public Object getSession() { return null; }
}
