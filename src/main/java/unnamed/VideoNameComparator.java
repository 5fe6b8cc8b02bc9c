/*
 * Orders strings through VideoDataService.compareDateStrings; elements that are not Strings throw
 * a ClassCastException. The stateless INSTANCE can be shared.
 */
package unnamed;

import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.util.Comparator;

public final class VideoNameComparator implements Comparator {
    public static final VideoNameComparator INSTANCE = new VideoNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return VideoDataService.compareDateStrings((String) obj, (String) obj2);
    }
}
