/*
 * Declares one callback that shows an ad using the given context.
 */
package unnamed;

import android.content.Context;

public interface AdDisplayer {
    void showAd(Context context);
}
