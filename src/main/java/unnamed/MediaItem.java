package unnamed;

/**
 * One photo or video record of the gallery lists. Stored as JSON by Gson in the moment lists, and
 * found in lists by path (equals/hashCode), so a probe item carrying only the path matches.
 */
public class MediaItem {
    public String path;
    public String title;
    // 1 image (the type of files listed without one, as the vault's), 2 video
    public int mediaType = 1;
    // 1 media cell, 2 ad placeholder
    public int viewType = 1;
    // as read: MediaStore DATE_MODIFIED in seconds, or File.lastModified in milliseconds
    public String dateModified;
    public String bucketName;
    public String duration;
    public int orientation;
    public long size;
    public int layoutType;
    public int gridSpan;
    public int position;

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        String other = ((MediaItem) obj).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
