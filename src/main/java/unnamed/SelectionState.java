package unnamed;

import android.os.Environment;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared selection state of the gallery screens and the hand-off to the copy/move pickers
 * (copyItems/isCopy, moveItems/isMove) and to the hidden-folder moves.
 */
public final class SelectionState {
    // moments-store key of the "security lock set up" flag; the PIN itself is "passwordpin"
    public static final String secureLockKey = "secure_lock";
    public static final String ratePrefKey = "rate_done";
    // ends with a separator: callers append file names
    public static String hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Secure/";

    public static ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public static ArrayList<Category> selectedFolderItems = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static boolean selectionMode;
    public static boolean albumMode;
    public static boolean allSelected;

    public static ArrayList<MediaItem> copyItems = new ArrayList<>();
    public static ArrayList<MediaItem> moveItems = new ArrayList<>();
    public static boolean isCopy;
    public static boolean isMove;

    // read and cleared in onResume by GalleryFragment / AlbumFragment
    public static boolean reloadRequired;
    public static boolean reloadNeeded;
    // set once the PIN is saved; the hide moves wait for it after request 1002
    public static volatile boolean refreshReady;
    public static boolean refreshCancelled;
    // LoadDataService tells GalleryFragment to rebuild (300 / 400) after a load
    public static boolean multiSelectMode;
    public static boolean singleSelectMode;

    private static final Executor executor = Executors.newCachedThreadPool();

    private SelectionState() {
    }

    public static Executor getExecutor() {
        return executor;
    }
}
