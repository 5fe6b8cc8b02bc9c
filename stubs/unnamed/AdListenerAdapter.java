// Stand-in for a play-services-ads AdListener subclass made with a Context; the callbacks do nothing.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {
    public final Context context;

    public AdListenerAdapter(Context context) {
        this.context = context;
    }
}
