/*
 * Reacts to one loaded config entry: when the map's "key" is auto_collect_location, its "value" is
 * parsed as a boolean and stored in LocationSettings.
 */
package unnamed;

import java.util.Map;

public final class AutoCollectLocationHandler implements ConfigListener {
    public final LocationSettings settings;

    public AutoCollectLocationHandler(LocationSettings settings) {
        this.settings = settings;
    }

    @Override public final void onConfigLoaded(Map<String, String> configDocument) {
        String key = configDocument.get("key");
        String rawValue = configDocument.get("value");
        // Calling equals on the constant handles a null key; any other key is ignored.
        // parseBoolean yields true only for "true" in any case, and false for null or any other
        // text.
        if ("auto_collect_location".equals(key)) {
            settings.setAutoCollect(Boolean.parseBoolean(rawValue));
        }
    }
}
