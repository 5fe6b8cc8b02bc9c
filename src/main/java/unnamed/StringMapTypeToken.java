/*
 * TypeToken that captures HashMap<String, String> for Gson; the constructor does not store its
 * task argument.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

    public StringMapTypeToken(FullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
