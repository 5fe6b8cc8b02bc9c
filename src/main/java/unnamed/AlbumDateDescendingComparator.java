package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by the first item's last-modified date, newest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class AlbumDateDescendingComparator implements Comparator<Category> {
    public static final AlbumDateDescendingComparator INSTANCE = new AlbumDateDescendingComparator();

    @Override
    public int compare(Category c1, Category c2) {
        return c2.children.get(0).dateModified.compareTo(c1.children.get(0).dateModified);
    }
}
