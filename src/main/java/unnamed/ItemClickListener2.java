package unnamed;

/**
 * Tap on a media cell, reported with the item itself.
 */
public interface ItemClickListener2 {
    void onItemClick(MediaItem item);
}
