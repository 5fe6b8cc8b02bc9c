/*
 * Orders MediaItems by their dateModified values, delegating the comparison to
 * LoadDataService.compareTimestamps. A single shared INSTANCE serves all callers.
 */
package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return LoadDataService.compareTimestamps(((MediaItem) obj).dateModified, ((MediaItem) obj2).dateModified);
    }
}
