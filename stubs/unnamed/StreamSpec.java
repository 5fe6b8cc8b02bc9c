// Stand-in for the renamed media-player DataSpec: what to read (uri, start, length or -1, cache key).
package unnamed;

import android.net.Uri;

public final class StreamSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;

    public StreamSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
    }
}
