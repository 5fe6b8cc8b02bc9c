/*
 * Writes its stored bundle into a target Bundle under the key "content_info". A target that is not
 * a Bundle makes the cast throw.
 */
package unnamed;

import android.os.Bundle;

public final class ContentInfoBundleConsumer implements BundleWriter {
    public final Bundle contentInfo;

    public ContentInfoBundleConsumer(Bundle bundle) {
        this.contentInfo = bundle;
    }

    @Override
    public final void writeTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putBundle("content_info", this.contentInfo);
    }
}
