// Stand-in for the renamed NineOldAndroids ViewHelper: sets view transform properties, handing on to the
// framework View setters.
package unnamed;

import android.view.View;

public class ViewTransforms {
    public static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    public static void setPivotX(View view, float value) {
        view.setPivotX(value);
    }

    public static void setPivotY(View view, float value) {
        view.setPivotY(value);
    }

    public static void setRotationY(View view, float value) {
        view.setRotationY(value);
    }

    public static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }
}
