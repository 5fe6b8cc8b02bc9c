// Stand-in for androidx.print.PrintHelper (library not served). A printer is a device: this plain
// stand-in accepts the job and keeps the last bitmap sent, with its job name, in public fields.
package androidx.print;

import android.content.Context;
import android.graphics.Bitmap;

public class PrintHelper {
    public static final int SCALE_MODE_FIT = 1;
    public static String lastJobName;
    public static Bitmap lastBitmap;
    int scaleMode = 2;

    public PrintHelper(Context context) {}

    public void setScaleMode(int scaleMode) { this.scaleMode = scaleMode; }

    public void printBitmap(String jobName, Bitmap bitmap) {
        lastJobName = jobName;
        lastBitmap = bitmap;
    }
}
