// Stand-in for the renamed media-player ByteArrayDataSource: reads from a byte array.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class ByteStreamSource implements StreamSource {
    public final byte[] data;
    public Uri uri;
    public int readPosition;
    public int bytesRemaining;

    public ByteStreamSource(byte[] data) {
        this.data = data;
    }

    public long open(StreamSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        readPosition = (int) dataSpec.position;
        bytesRemaining = (int) (dataSpec.length == -1 ? data.length - dataSpec.position : dataSpec.length);
        if (bytesRemaining <= 0 || readPosition + bytesRemaining > data.length) {
            throw new IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length + "], length: " + data.length);
        }
        return bytesRemaining;
    }

    public int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        int count = Math.min(length, bytesRemaining);
        System.arraycopy(data, readPosition, buffer, offset, count);
        readPosition += count;
        bytesRemaining -= count;
        return count;
    }

    public Uri getUri() {
        return uri;
    }

    public void close() {
        uri = null;
    }
}
