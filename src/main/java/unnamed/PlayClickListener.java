/*
 * Starts playback of the moment shown in ParticularMomentDataActivity: the static moments list is
 * handed to PlayImagesActivity through its static mediaItems field, and the activity's date
 * travels as the "date" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ParticularMomentDataActivity;
import com.mivetec.pics.editor.photo.gallery.activity.PlayImagesActivity;

/** The play button plays the moment as an animated slideshow. */
public class PlayClickListener implements View.OnClickListener {
    public final ParticularMomentDataActivity activity;

    public PlayClickListener(ParticularMomentDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assigned before startActivity so the player already finds the list when it opens.
        PlayImagesActivity.mediaItems = ParticularMomentDataActivity.moments;
        Intent intent = new Intent(activity, PlayImagesActivity.class);
        intent.putExtra("date", activity.date);
        activity.startActivity(intent);
    }
}
