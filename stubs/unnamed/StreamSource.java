// Stand-in for the renamed media-player DataSource interface.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface StreamSource {
    long open(StreamSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
