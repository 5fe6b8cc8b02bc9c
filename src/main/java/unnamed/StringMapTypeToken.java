package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;

import java.util.HashMap;

public class StringMapTypeToken extends GenericTypeHolder<HashMap<String, String>> {

    public StringMapTypeToken(FullImageViewActivity.MoveFilesTask moveFilesTask) {

    }
}
