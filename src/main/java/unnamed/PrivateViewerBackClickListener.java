/*
 * Forwards clicks on the viewer's back control to the activity's onBackPressed, so the back button
 * behaves like the system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

/** Click Listener For Back Button */
public class PrivateViewerBackClickListener implements View.OnClickListener
{
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerBackClickListener(PrivateFullImageViewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
