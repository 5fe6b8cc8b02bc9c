package unnamed;

import com.mivetec.pics.editor.photo.gallery.R;

/**
 * Interstitial counters (an interstitial is offered only while the count is 0), the app's output
 * folder under external storage, and the attribute sets read by the custom views.
 */
public final class AdCounter {
    public static int count;
    public static int clickCount;
    public static String folderName = "Gallery";
    public static final int[] customTextViewAttrs = R.styleable.CustomTextView;
    public static final int[] customButtonAttrs = R.styleable.CustomButton;
    public static final int[] circleButtonAttrs = R.styleable.CircleButton;

    private AdCounter() {
    }
}
