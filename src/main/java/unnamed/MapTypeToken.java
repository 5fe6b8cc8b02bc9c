/*
 * Gson type token for HashMap<String, String>; its two constructors take MainActivity's or
 * VideoViewActivity's move task and keep nothing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, String>> {

    public MapTypeToken(MainActivity.MovePhotosTask movePhotosTask) {

    }

    public MapTypeToken(VideoViewActivity.MoveFilesTask moveFilesTask) {

    }
}
