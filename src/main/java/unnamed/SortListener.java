package unnamed;

/**
 * Receives the album order chosen in SortAlbumDialog.
 */
public interface SortListener {
    void reloadSortedData();
}
