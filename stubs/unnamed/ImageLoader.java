// Stand-in for the image loader's entry class under another alias of h5 (Glide); Source tells where a bitmap came from.
package unnamed;

import android.graphics.Color;

public class ImageLoader extends h5 implements ListenerDispatcher {
    /** The ads code also uses this name for its click-listener dispatcher (a stand-in: no listeners). */
    public void dispatch(ListenerCall call) {}

    public enum Source {
        MEMORY(Color.GREEN), DISK(Color.BLUE), NETWORK(Color.RED);

        public final int color;

        Source(int color) {
            this.color = color;
        }
    }
}
