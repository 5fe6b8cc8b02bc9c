// Stand-in for androidx.appcompat.widget.PopupMenu (library not served): the framework android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) { super(context, anchor); }
}
