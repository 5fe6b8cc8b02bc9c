package unnamed;

/**
 * One map marker: a place and the first photo taken there. Equal by latitude and longitude, so
 * photos of one place share one marker key.
 */
public class PhotoLocation {
    public final double latitude;
    public final double longitude;
    public final String imagePath;

    public PhotoLocation(double latitude, double longitude, String imagePath) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.imagePath = imagePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PhotoLocation)) {
            return false;
        }
        PhotoLocation other = (PhotoLocation) obj;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }
}
