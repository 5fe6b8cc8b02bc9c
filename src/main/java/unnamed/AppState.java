package unnamed;

/**
 * Static flags handed between the viewers and the list screens that resume under them.
 */
public final class AppState {
    // set when a viewer added (crop) or removed media; the list screens refresh on resume
    public static boolean dataChanged;
    // set when a viewer is left with back; cleared before a viewer is opened
    public static boolean backPressed;
    public static String currentPath = "";
    // moment edited or added under pendingDate; MomentDataActivity re-reads it on resume
    public static String pendingDate = "";
    public static boolean momentUpdated;
    public static boolean momentAdded;
    public static boolean adapterChanged;
    public static boolean pendingUpdate;
    public static boolean isPrivate;

    private AppState() {
    }
}
