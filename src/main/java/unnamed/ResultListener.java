/*
 * Callback that receives a non-null tl result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull tl result);
}
