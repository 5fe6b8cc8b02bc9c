/*
 * Shows a list dialog of nine named colours and passes the tapped one to the collage activity.
 * NAMES and COLORS are parallel arrays, so an entry's index picks both its label and its value.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;

/** Colour button of the collage editor: picks the background colour around the cells. */
public class ColorClickListener implements View.OnClickListener {
    public static final String[] NAMES = {"White", "Black", "Gray", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta"};
    /**
     * Must stay in the same order and length as NAMES; for example, index 3 gives "Red" and
     * Color.RED.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public final PhotoCollageActivity activity;

    public ColorClickListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle("Background colour")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 with a non-zero colour marks a background choice under the
                        // listener's contract.
                        activity.onColorPicked(0, COLORS[which]);
                    }
                })
                .show();
    }
}
