package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by the first item's last-modified date, oldest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumDateAscendingComparator implements Comparator<Category> {
    public static final AlbumDateAscendingComparator INSTANCE = new AlbumDateAscendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return c1.children.get(0).dateModified.compareTo(c2.children.get(0).dateModified);
    }
}
