// Stand-in for daimajia's TextSliderView-like slide: the image file (loaded by the stand-in image loader) with its
// description at the bottom; a tap calls the click listener.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageSliderView extends ff {
    public ImageSliderView(Context context) {
        super(context);
    }

    @Override
    public FrameLayout a() {
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(g == c.Fit ? ImageView.ScaleType.FIT_XY : g == c.CenterInside ? ImageView.ScaleType.CENTER_INSIDE
                : g == c.CenterCrop || g == c.FitCenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (f != null) {
            TextView text = new TextView(context);
            text.setText(f);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0x77000000);
            text.setPadding(16, 8, 16, 8);
            frame.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        frame.setOnClickListener(v -> {
            if (d != null) {
                d.a(this);
            }
        });
        // Unlike the library's slide, this stub sets no placeholder or error image here and tells
        // no listener when loading starts or ends.
        if (c_3 != null) {
            h5.c(context).load(c_3.getPath()).into(image);
        }
        return frame;
    }
}
