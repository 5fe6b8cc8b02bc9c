package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

import java.util.HashMap;

public class MapTypeToken extends GenericTypeHolder<HashMap<String, String>> {

    public MapTypeToken(MainActivity.MovePhotosTask movePhotosTask) {

    }

    public MapTypeToken(VideoViewActivity.MoveFilesTask moveFilesTask) {

    }
}
