package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a root view's layouts and tells its listeners when the soft keyboard opens (with the
 * keyboard's height) or closes. The keyboard counts as open when more than a quarter of the root
 * view is covered.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final List<KeyboardListener> listeners = new ArrayList<>();
    public boolean keyboardShown = false;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        if (!keyboardShown && keyboardHeight > rootHeight / 4) {
            keyboardShown = true;
            for (KeyboardListener listener : new ArrayList<>(listeners)) {
                listener.onKeyboardShown(keyboardHeight);
            }
        } else if (keyboardShown && keyboardHeight <= rootHeight / 4) {
            keyboardShown = false;
            for (KeyboardListener listener : new ArrayList<>(listeners)) {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
