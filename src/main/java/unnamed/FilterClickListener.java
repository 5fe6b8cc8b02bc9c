/*
 * Forwards each click to the activity's filter handler, passing the clicked view unchanged.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

public class FilterClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public FilterClickListener(MainActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View imageView) {
        activity.setfilter_des(imageView);
    }
}
