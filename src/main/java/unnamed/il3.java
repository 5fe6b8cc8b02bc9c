package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by item count, largest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class il3 implements Comparator<Category> {
    public static final il3 a = new il3();

    @Override
    public int compare(Category c1, Category c2) {
        return Integer.compare(c2.children.size(), c1.children.size());
    }
}
