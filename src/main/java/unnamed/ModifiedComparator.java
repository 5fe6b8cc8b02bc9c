/*
 * Stateless comparator for sorting video lists; comparing the two dateModified strings is left to
 * VideoDataService.compareModifiedTimes.
 */
package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.util.Comparator;

/**
 * Orders videos by their dateModified milliseconds, newest first.
 */
public final class ModifiedComparator implements Comparator<MediaItem> {
    /**
     * It holds no state, so one instance serves every caller.
     */
    public static final ModifiedComparator INSTANCE = new ModifiedComparator();

    @Override
    public int compare(MediaItem first, MediaItem second) {
        return VideoDataService.compareModifiedTimes(first.dateModified, second.dateModified);
    }
}
