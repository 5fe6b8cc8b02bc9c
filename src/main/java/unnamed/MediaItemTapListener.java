package unnamed;

/**
 * Tap on a media cell, reported with the item itself.
 */
public interface MediaItemTapListener {
    void onItemClick(MediaItem item);
}
