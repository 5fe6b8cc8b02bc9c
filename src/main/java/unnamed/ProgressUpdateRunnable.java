package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;

/** Shows in the copy's progress dialog how many of the items are done. */
public class ProgressUpdateRunnable implements Runnable {
    public final ImageCopyPasteActivity.CopyTask task;
    public final int index;

    public ProgressUpdateRunnable(ImageCopyPasteActivity.CopyTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.setMessage("Wait.. " + (index + 1) + "/" + SelectionState.copyItems.size());
        }
    }
}
