// Stand-in for Glide's RequestBuilder as built by hand (model set directly, then into a view).
package unnamed;

import android.content.Context;

public class ImageRequestBuilder<T> extends RequestBuilder<T> {
    public ImageRequestBuilder(h5 loader, ImageRequestManager manager, Class<T> resourceClass, Context context) {
        super(loader, manager, resourceClass, context);
    }
}
