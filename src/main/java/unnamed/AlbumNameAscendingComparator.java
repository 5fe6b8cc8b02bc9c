package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by name, A to Z; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumNameAscendingComparator implements Comparator<Category> {
    public static final AlbumNameAscendingComparator INSTANCE = new AlbumNameAscendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return c1.name.compareTo(c2.name);
    }
}
