package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;

import java.util.HashMap;

public class JsonTypeHelper extends GenericTypeHolder<HashMap<String, String>> {

    public JsonTypeHelper(FavFullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
