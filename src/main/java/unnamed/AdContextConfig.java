/*
 * Holds display settings, a context and a weak reference to a context, all copied from a Builder's
 * public fields when the config is constructed.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AdContextConfig {

    public final AdDisplaySettings settings;

    public final Context context;

    public final WeakReference<Context> contextReference;

    public static final class Builder {

        public AdDisplaySettings settings;

        public Context context;

        public WeakReference<Context> contextReference;
    }

    /**
     * Reads each builder field once; assigning new values to the builder afterwards does not
     * change this config.
     */
    public AdContextConfig(Builder builder, ConfigAccessToken token) {
        this.settings = builder.settings;
        this.context = builder.context;
        this.contextReference = builder.contextReference;
    }
}
