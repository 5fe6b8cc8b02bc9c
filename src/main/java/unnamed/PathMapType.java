/*
 * Gson type token for a HashMap of String to String; its constructor stores nothing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.util.HashMap;

public class PathMapType extends TypeToken<HashMap<String, String>> {

    public PathMapType(VideoFullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
