/*
 * Gson type token for a HashMap of String to String, so a JSON object can be read back with its
 * generic type; the constructor takes the move task but stores nothing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;

import java.util.HashMap;

public class JsonTypeHelper extends TypeToken<HashMap<String, String>> {

    public JsonTypeHelper(FavFullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
