// Stand-in for play-services-maps MarkerOptions (renamed): position a_4 and anchor e, f.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {
    public LatLng a_4;
    public float e = 0.5f;
    public float f = 1.0f;
}
