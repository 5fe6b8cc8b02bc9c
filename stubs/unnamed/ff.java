// Stand-in for the renamed daimajia AndroidImageSlider BaseSliderView (ff): one slide with its image file (c_3),
// description (f), scale type (g), click listener (d), bundle (b) and adapter (e); a() builds its view.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.File;

public abstract class ff {
    /** OnSliderClickListener: a(slider) = onSliderClick. */
    public interface b {
        void a(ff slider);
    }

    /** ScaleType. */
    public enum c {
        Fit, CenterCrop, CenterInside, FitCenterCrop
    }

    public final Context context;
    public Bundle b;
    public File c_3;
    public b d;
    public bf e;
    public String f;
    public c g = c.Fit;

    public ff(Context context) {
        this.context = context;
    }

    /** getView(). */
    public abstract View a();
}
