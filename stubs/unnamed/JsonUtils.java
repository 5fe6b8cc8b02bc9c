// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject getOrCreate(JSONObject jSONObject, String text) { return null; }
}
