// Stand-in for the renamed Glide RequestBuilder<T> (o5): the obfuscated member names over RequestBuilder.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class o5<T> extends RequestBuilder<T> {
    public o5(h5 loader, ImageRequestManager manager, Class<T> resourceClass, Context context) {
        super(loader, manager, resourceClass, context);
    }

    /** load(path). */
    public o5<T> a(String path) {
        load(path);
        return this;
    }

    /** apply(options). */
    public o5<T> a(rd options) {
        apply(options);
        return this;
    }

    /** listener(listener). */
    public o5<T> a(qd<T> listener) {
        listener(listener);
        return this;
    }

    /** submit(). */
    public o5<T> c() {
        submit();
        return this;
    }

    /** into(view). */
    public void a(ImageView view) {
        into(view);
    }
}
