package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by item count, smallest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumSizeAscendingComparator implements Comparator<Category> {
    public static final AlbumSizeAscendingComparator INSTANCE = new AlbumSizeAscendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return Integer.compare(c1.children.size(), c2.children.size());
    }
}
