package unnamed;

/**
 * GalleryAdapter's host: a tap opens the item, a long press starts drag selection.
 */
public interface MediaListCallback {
    void onItemClick(MediaItem item);

    void onItemLongClick(int position);
}
