/*
 * Presents two stream sources as one: bytes before splitPosition come from the first source, and
 * bytes from splitPosition on come from the second. open cuts the requested range at the split and
 * opens each part that is not empty. read fills one buffer across the boundary. bytesRead holds
 * the absolute position, which tells read which source to use.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class RangeDataSource implements StreamSource {

    public final StreamSource firstSource;
    public final long splitPosition;
    public final StreamSource secondSource;

    public long bytesRead;
    public Uri uri;

    public RangeDataSource(StreamSource firstSource, int splitPosition, StreamSource secondSource) {
        this.firstSource = firstSource;
        this.splitPosition = splitPosition;
        this.secondSource = secondSource;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long open(StreamSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        // Example: with split 100, position 80 and length 50, the first range starts at 80 with
        // length min(50, 20) = 20 and the second starts at 100 with length min(50, 30) = 30, so
        // open returns 50.
        StreamSpec firstDataSpec = null;
        if (dataSpec.position < splitPosition) {
            long firstDataSpecLength;
            if (dataSpec.length != -1) {
                firstDataSpecLength = Math.min(dataSpec.length, splitPosition - dataSpec.position);
            } else {
                firstDataSpecLength = splitPosition - dataSpec.position;
            }
            firstDataSpec = new StreamSpec(dataSpec.uri,
                    dataSpec.position, firstDataSpecLength, null);
        }
        StreamSpec secondDataSpec = null;
        // Length -1 means unbounded: the first part then runs to the split, and the second is
        // opened unbounded from the split, or from the position if that is later.
        if (dataSpec.length == -1 || dataSpec.position + dataSpec.length > splitPosition) {
            long secondDataSpecPosition = Math.max(splitPosition, dataSpec.position);
            long secondDataSpecLength;
            if (dataSpec.length != -1) {
                secondDataSpecLength =
                        Math.min(dataSpec.length, dataSpec.position + dataSpec.length - splitPosition);
            } else {
                secondDataSpecLength = -1;
            }
            secondDataSpec = new StreamSpec(dataSpec.uri,
                    secondDataSpecPosition, secondDataSpecLength, null);
        }
        long firstBytesOpened = 0;
        if (firstDataSpec != null) {
            firstBytesOpened = firstSource.open(firstDataSpec);
        }
        long secondBytesOpened = 0;
        if (secondDataSpec != null) {
            secondBytesOpened = secondSource.open(secondDataSpec);
        }
        // Reading resumes from the requested absolute position, not from zero.
        bytesRead = dataSpec.position;
        // An unknown length from either part makes the combined length unknown.
        if (firstBytesOpened != -1 && secondBytesOpened != -1) {
            return firstBytesOpened + secondBytesOpened;
        } else {
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        // Both sources are closed even when open used only one of them.
        firstSource.close();
        secondSource.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int bytesToRead) throws IOException {
        int totalBytesRead;
        // The first source is asked for no more than the bytes left before the split.
        if (bytesRead < splitPosition) {
            int bytesToReadFromFirstSource =
                    (int) Math.min(bytesToRead, splitPosition - bytesRead);
            totalBytesRead =
                    firstSource.read(buffer, offset, bytesToReadFromFirstSource);
            bytesRead += totalBytesRead;
        } else {
            totalBytesRead = 0;
        }
        // Once the split is reached, the rest of the request goes to the second source in the same
        // call; for example, 10 bytes asked at position 95 with split 100 take 5 from the first
        // source and 5 from the second.
        if (bytesRead >= splitPosition) {
            int bytesReadFromSecondSource =
                    secondSource.read(buffer,
                            offset + totalBytesRead, bytesToRead - totalBytesRead);
            totalBytesRead += bytesReadFromSecondSource;
            bytesRead += bytesReadFromSecondSource;
        }
        return totalBytesRead;
    }

}
