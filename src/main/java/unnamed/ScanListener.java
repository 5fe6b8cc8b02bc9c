package unnamed;

/**
 * Created at the start of each hidden-folder scan; it only keeps the task that made it.
 */
public class ScanListener {
    public final HidePhotoListFragment.LoadPhotosTask task;

    public ScanListener(HidePhotoListFragment.LoadPhotosTask task) {
        this.task = task;
    }
}
