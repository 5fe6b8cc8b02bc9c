package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by item count, largest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumSizeDescendingComparator implements Comparator<Category> {
    public static final AlbumSizeDescendingComparator INSTANCE = new AlbumSizeDescendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return Integer.compare(c2.children.size(), c1.children.size());
    }
}
