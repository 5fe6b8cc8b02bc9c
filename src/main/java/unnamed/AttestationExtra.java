/*
 * Puts a stored token under the "attok" key of the "pii" object that JsonUtils.getOrCreate returns
 * for the given JSON object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttestationExtra implements BundleWriter {
    public String attestationToken;

    public AttestationExtra(String str) {
        this.attestationToken = str;
    }

    @Override
    public final void writeTo(Object obj) {
        try {
            JSONObject orCreate = JsonUtils.getOrCreate((JSONObject) obj, "pii");
            // A null or empty token is skipped. A JSONException is logged as a warning and not
            // rethrown.
            if (!TextUtils.isEmpty(this.attestationToken)) {
                orCreate.put("attok", this.attestationToken);
            }
        } catch (JSONException e) {
            CommonUtils.warn("Failed putting attestation token.", e);
        }
    }
}
