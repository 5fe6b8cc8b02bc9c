package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;

/**
 * Callback of the picker's static moveHandler: a message sent after a move re-sorts the album
 * list, as AlbumFragment's own moveHandler does (what 100).
 */
public class MoveCompleteCallback implements Handler.Callback {
    public final ImageCopyPasteActivity.MoveTask task;

    public MoveCompleteCallback(ImageCopyPasteActivity.MoveTask task) {
        this.task = task;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100 && AlbumFragment.adapter != null) {
            AlbumFragment.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
