/*
 * Copies the content_url_opted_out config entry into the opt-out settings whenever configuration
 * loads.
 */
package unnamed;

import java.util.Map;

public final class ContentUrlOptOutListener implements ConfigListener {
    public OptOutSettings optOutLoader;

    public ContentUrlOptOutListener(OptOutSettings optOutLoader) {
        this.optOutLoader = optOutLoader;
    }

    @Override
    public final void onConfigLoaded(Map<String, String> map) 
    {
        // A missing key gives null, which Boolean.parseBoolean turns into false, so a missing
        // entry clears the opt-out.
        this.optOutLoader.setContentUrlOptedOut(Boolean.parseBoolean(map.get("content_url_opted_out")));
    }
}
