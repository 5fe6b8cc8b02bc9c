/*
 * Reads a JSON array from a configuration value and builds a Bundle from it against the source's
 * context, wrapping it in a BundleResult. An empty configuration value or malformed JSON yields
 * null instead.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class BundleLoadTask implements Callable {
    public final BundleSource source;

    public BundleLoadTask(BundleSource bundleSource) {
        this.source = bundleSource;
    }

    @Override
    public final Object call() {
        BundleSource bundleSource = this.source;
        BundleResult result = null;
        ConfigKey<String> key = ConfigKeys.bundleConfigJson;
        String str = AdServices.instance.configReader.getValue(key);
        if (!TextUtils.isEmpty(str)) {
            JSONArray jSONArray;
            try {
                jSONArray = new JSONArray(str);
            } catch (JSONException e) {
                Preconditions.logError("JSON parsing error", e);
                // A parse failure is logged and null is returned, so callers get the same null as
                // for an empty value.
                return result;
            }
            Bundle bundle = BundleSource.buildBundle(bundleSource.context, jSONArray);
            result = new BundleResult(bundle);
        }
        return result;
    }
}
