// Stand-in for androidx.core.view.ViewCompat (library not served): the constant the code reads, from the
// framework View.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static final int MEASURED_STATE_MASK = View.MEASURED_STATE_MASK;
}
