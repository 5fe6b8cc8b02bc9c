package unnamed;

import java.util.Comparator;

/**
 * FolderAdapter's album order by name, A to Z; the same rule as AlbumFragment.sortAlbums.
 */
public final class vk3 implements Comparator<Category> {
    public static final vk3 a = new vk3();

    @Override
    public int compare(Category c1, Category c2) {
        return c1.name.compareTo(c2.name);
    }
}
