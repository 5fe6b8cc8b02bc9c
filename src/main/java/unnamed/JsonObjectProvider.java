/*
 * Gives a JSONObject parsed from the json string of a RenderRequest taken from the provider. Each
 * get parses a new object, and malformed JSON yields null instead of an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectProvider implements ResultSource {
    public final Provider<RenderRequest> requestProvider;

    public JsonObjectProvider(Provider<RenderRequest> requestProvider) {
        this.requestProvider = requestProvider;
    }

    @Override @Nullable
    public final Object get() {
        final RenderRequest request = requestProvider.get();
        try {
            return new JSONObject(request.json);
        } catch (JSONException e) {
            return null;
        }
    }
}
