/*
 * Toolbar settings created through a Builder. The builder holds an activity, a toolbar and
 * optional values. build fills in unset colors from the activity's theme and passes itself to the
 * package-private constructor, which copies the values and trims the title and subtitle.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yalantis.ucrop.R;

public class ToolbarConfig {

    public int primaryColor = 0;

    public int primaryDarkColor = 0;

    public int navIconRes = 0;

    public int titleRes = 0;

    public int menuRes;

    public int selectionColorRes;

    @PluralsRes
    public int subtitleRes;

    public String title;

    public String subtitle;

    public View.OnClickListener navClickListener;

    public AppCompatActivity activity;
    public Toolbar toolbar;
    public Callback callback;

    ToolbarConfig(Builder builder) {
        this.activity = builder.activity;
        this.toolbar = builder.toolbar;

        // trim throws NullPointerException if the builder's title or subtitle was set to null. The
        // builder's defaults are empty strings.
        this.title = builder.title.trim();
        this.subtitleRes = builder.subtitleRes;
        this.subtitle = builder.subtitle.trim();

        this.primaryColor = builder.primaryColor;
        this.primaryDarkColor = builder.primaryDarkColor;

        this.navIconRes = builder.navIconRes;
        this.titleRes = builder.titleRes;

        this.menuRes = builder.menuRes;
        this.navClickListener = builder.navClickListener;
    }

    public interface Callback {
    }

    public static class Builder {

        public AppCompatActivity activity;
        public Toolbar toolbar;

        public int primaryColor = 0;
        public int primaryDarkColor = 0;

        public int navIconRes = 0;

        public int titleRes = 0;

        /**
         * Starts at -1, while the other resource fields start at 0.
         */
        @PluralsRes
        public int subtitleRes = -1;

        public String title = "";

        public String subtitle = "";

        public int menuRes;

        public View.OnClickListener navClickListener;

        public Builder(AppCompatActivity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        public ToolbarConfig build() {
            // Fall back to the theme color for each color that was not set
            if (primaryColor == 0) {
                primaryColor = resolveColor(new int[]{R.attr.colorPrimary});
            }
            if (primaryDarkColor == 0) {
                primaryDarkColor =
                        resolveColor(new int[]{androidx.appcompat.R.attr.colorPrimaryDark});
            }
            return new ToolbarConfig(this);
        }

        public final int resolveColor(int[] attrs) {
            TypedValue tv = new TypedValue();
            // tv.data is still 0, which is passed as the style resource, so the attribute is
            // looked up through the activity's theme. getColor returns 0 if it is missing, and
            // recycle must follow the read.
            TypedArray ta = activity.obtainStyledAttributes(tv.data, attrs);
            int color = ta.getColor(0, 0);
            ta.recycle();
            return color;
        }
    }
}
