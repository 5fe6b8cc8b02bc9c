package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by item count, smallest first; the same rule as AlbumFragment.sortAlbums.
 */
public final class gk3 implements Comparator<Category> {
    public static final gk3 a = new gk3();

    @Override
    public int compare(Category c1, Category c2) {
        return Integer.compare(c1.children.size(), c2.children.size());
    }
}
