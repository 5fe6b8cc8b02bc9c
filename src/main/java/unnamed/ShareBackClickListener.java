/*
 * Click listener bound to one ShareActivity that runs that activity's back-press handling on each
 * click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ShareActivity;

public class ShareBackClickListener implements View.OnClickListener {

    public final ShareActivity activity;


    public ShareBackClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }



    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
