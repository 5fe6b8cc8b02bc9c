package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by name, Z to A; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumNameDescendingComparator implements Comparator<Category> {
    public static final AlbumNameDescendingComparator INSTANCE = new AlbumNameDescendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return c2.name.compareTo(c1.name);
    }
}
