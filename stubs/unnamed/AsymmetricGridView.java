// Stand-in for felipecsl's AsymmetricGridView: a ListView whose rows the gg adapter fills with items spanning one or
// more of the requested columns and rows.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AsymmetricGridView extends ListView {
    public int requestedColumnCount = 2;
    public boolean allowReordering;

    public AsymmetricGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setRequestedColumnCount(int count) {
        requestedColumnCount = Math.max(1, count);
    }

    public void setAllowReordering(boolean allow) {
        allowReordering = allow;
    }
}
