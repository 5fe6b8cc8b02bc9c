package unnamed;

/**
 * Set while the album list is being rebuilt; DataLoadCallback clears it once the adapter is set.
 */
public final class DataState {
    public static boolean isLoading;

    private DataState() {
    }
}
