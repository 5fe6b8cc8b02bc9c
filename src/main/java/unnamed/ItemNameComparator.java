/*
 * Orders Category objects by name with case ignored, so "apple" sorts before "Banana"; both
 * compared objects must be Category.
 */
package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.VideoCopyPasteActivity;

import java.util.Comparator;

public class ItemNameComparator implements Comparator {
    public ItemNameComparator(VideoCopyPasteActivity.VideoLoadTask loader) {}

    @Override
    public int compare(Object o1, Object o2) {
        Category c1 = (Category) o1;
        Category c2 = (Category) o2;

        return c1.name.compareToIgnoreCase(c2.name);
    }
}
