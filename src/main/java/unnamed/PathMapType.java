package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.util.HashMap;

public class PathMapType extends GenericTypeHolder<HashMap<String, String>> {

    public PathMapType(VideoFullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
