/*
 * Shows the photo passed in by path on a map, centred on its EXIF GPS position, with one marker
 * per location group from LocationCameraDataService.imagesByLocation. onCreate reads the path and
 * the shared group map. After a 700 ms delay it registers itself as the map-ready callback and
 * fills locationCounts with each group's first photo position and group size. When the map is
 * ready, a() moves the camera to the opened photo and draws a marker for each locationCounts
 * entry, using a rendered thumbnail with the count as its icon. loadExifLocation writes its result
 * into the shared latitude and longitude fields, so callers read those fields right after calling
 * it.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.BitmapDescriptorFactoryDelegate;
import unnamed.CameraUpdateFactoryDelegate;
import unnamed.GoogleMap;
import unnamed.Marker;
import unnamed.MarkerDelegate;
import unnamed.MarkerOptions;
import unnamed.MapCallbackWrapper;
import unnamed.MapDelegate;
import unnamed.MediaItem;
import unnamed.ObjectWrapper;
import unnamed.OnMapReadyCallback;
import unnamed.OnMapReadyDelegateWrapper;
import unnamed.PhotoLocation;
import unnamed.Preconditions;
import unnamed.RemoteRuntimeException;

public class ViewImageInMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Intent extra key under which createIntent stores the photo path and onCreate reads it back.
     */
    private static final String EXTRA_IMAGE_PATH = "extra_imagePath";
    public CustomTextView titleText;
    public SupportMapFragment mapFragment;
    public Toolbar toolbar;
    public String imagePath;
    /**
     * Maps a group key to its photos; onCreate replaces this empty map with the service's shared
     * map, so both refer to the same object.
     */
    public HashMap<String, ArrayList<MediaItem>> mediaMap = new LinkedHashMap<>();
    /**
     * Output of loadExifLocation, shared by every caller; it stays 0.0 until a photo with complete
     * GPS tags is read.
     */
    public double latitude = 0.0d;
    /**
     * Maps a marker position (the first photo of a group) to the number of photos in that group;
     * it is filled in onCreate's delayed task and read in a().
     */
    public HashMap<PhotoLocation, Integer> locationCounts = new HashMap<>();
    public double longitude = 0.0d;

    /**
     * Builds the intent that starts this screen for one photo; str is the file path later given to
     * ExifInterface.
     */
    public static Intent createIntent(Context context, String str) {
        Intent intent = new Intent(context, ViewImageInMapActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, str);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_image_in_map);
        setSupportActionBar(this.toolbar);
        this.titleText = (CustomTextView) findViewById(R.id.txt_title);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.titleText.setText("Map");
        this.toolbar.setNavigationIcon(R.drawable.back);
        if (getIntent() != null) {
            this.imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        }
        // The activity keeps no copy: it iterates the service's map directly, so the marker loop
        // sees the map as it is when the delayed task runs.
        this.mediaMap = LocationCameraDataService.imagesByLocation;
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewImageInMapActivity.this.onBackPressed();
            }
        });
        // Reads the opened photo's position early; a() reads it again because the grouping loop
        // overwrites the shared fields.
        loadExifLocation(this.imagePath);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map request and the grouping both run 700 ms after onCreate, not immediately.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SupportMapFragment fragment = ViewImageInMapActivity.this.mapFragment;
                Preconditions.b("getMapAsync must be called on the main thread.");
                // Hand the callback to the map delegate if it exists, otherwise queue it until it is created
                SupportMapFragment.b lifecycleHelper = fragment.a;
                MapDelegate mapDelegate = lifecycleHelper.a;
                if (mapDelegate != null) {
                    SupportMapFragment.a fragmentDelegate = (SupportMapFragment.a) mapDelegate;
                    try {
                        fragmentDelegate.b.a(new OnMapReadyDelegateWrapper(ViewImageInMapActivity.this));
                    } catch (RemoteException e) {
                        throw new RemoteRuntimeException(e);
                    }
                } else {
                    // With no map delegate yet, this activity is queued in the helper's list to be
                    // called once the map exists.
                    lifecycleHelper.h.add(ViewImageInMapActivity.this);
                }
                // For each group, the first photo's position becomes the marker key and the group
                // size becomes its count; every group list needs at least one item, since get(0)
                // on an empty list throws. The key is built from the fields loadExifLocation just
                // wrote, so a photo it could not read gets the previously loaded coordinates.
                for (String str : ViewImageInMapActivity.this.mediaMap.keySet()) {
                    ViewImageInMapActivity activity = ViewImageInMapActivity.this;
                    activity.loadExifLocation(activity.mediaMap.get(str).get(0).path);
                    ViewImageInMapActivity activity2 = ViewImageInMapActivity.this;
                    activity2.locationCounts.put(new PhotoLocation(activity2.latitude, activity2.longitude, activity2.mediaMap.get(str).get(0).path), Integer.valueOf(ViewImageInMapActivity.this.mediaMap.get(str).size()));
                }
            }
        }, 700L);
    }

    /**
     * Map-ready callback: centres the camera on the opened photo, then adds one thumbnail marker
     * per locationCounts entry.
     */
    @Override
    public void a(GoogleMap googleMap) {
        // Restores latitude and longitude to the opened photo, because the grouping loop left them
        // at the last group's first photo.
        loadExifLocation(this.imagePath);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        ObjectWrapper cameraUpdate;
        try {
            CameraUpdateFactoryDelegate cameraUpdateFactory = Preconditions.i;
            Preconditions.a((Object) cameraUpdateFactory, (Object) "CameraUpdateFactory is not initialized");
            // Zoom level 15 around the photo's coordinates.
            cameraUpdate = cameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
            Preconditions.a(cameraUpdate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
        try {
            googleMap.a.z(cameraUpdate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
        // Each key of locationCounts becomes one marker; the HashMap's iteration order decides the
        // order in which they are added.
        for (PhotoLocation next : this.locationCounts.keySet()) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.a_4 = new LatLng(next.latitude, next.longitude);
            markerOptions.e = 0.5f;
            markerOptions.f = 1.0f;
            Marker marker;
            try {
                MarkerDelegate markerDelegate = googleMap.a.a(markerOptions);
                if (markerDelegate != null) {
                    marker = new Marker(markerDelegate);
                } else {
                    marker = null;
                }
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
            String str = next.imagePath;
            // The count shown on the marker is the group size stored in onCreate; for example, a
            // group of 12 photos shows "12".
            int intValue = this.locationCounts.get(next).intValue();
            View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.layout_image_view_in_map, (ViewGroup) null);
            ((ImageView) inflate.findViewById(R.id.image)).setImageURI(Uri.parse(str));
            ((TextView) inflate.findViewById(R.id.imageCount)).setText(String.valueOf(intValue));
            // Render the marker layout off-screen into a bitmap used as the marker icon
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            // The view is measured and laid out against the full screen size because it is never
            // attached to a window.
            inflate.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            inflate.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            inflate.buildLayer();
            // The bitmap is exactly the measured view size; at 4 bytes per ARGB_8888 pixel, a 100
            // x 120 view needs 48,000 bytes.
            Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            inflate.draw(new Canvas(createBitmap));
            ObjectWrapper icon;
            try {
                BitmapDescriptorFactoryDelegate bitmapDescriptorFactory = Preconditions.j;
                Preconditions.a((Object) bitmapDescriptorFactory, (Object) "IBitmapDescriptorFactory is not initialized");
                icon = bitmapDescriptorFactory.fromBitmap(createBitmap);
                Preconditions.a(icon);
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
            try {
                marker.a.g(icon);
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }
        GoogleMap.a mapListener = new GoogleMap.a() {
        };
        try {
            googleMap.a.a(new MapCallbackWrapper(mapListener));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * Reads the GPS latitude, longitude and their N/E references from the EXIF data of the file at
     * str into latitude and longitude; it returns nothing.
     */
    public void loadExifLocation(String str) {
        Float f;
        Float f2;
        try {
            ExifInterface exifInterface = new ExifInterface(str);
            String attribute = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attribute2 = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attribute3 = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attribute4 = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            // When any of the four tags is missing, both values are null and unboxing them below
            // throws; the catch then leaves latitude and longitude at their previous values.
            if (attribute == null || attribute2 == null || attribute3 == null || attribute4 == null) {
                f2 = null;
                f = null;
            } else {
                // Only "N" keeps the parsed value positive; any other reference negates it, so a
                // parsed 33.5 with "S" gives -33.5.
                if (attribute2.equals("N")) {
                    f2 = LocationCameraDataService.parseGpsCoordinate(attribute);
                } else {
                    f2 = Float.valueOf(0.0f - LocationCameraDataService.parseGpsCoordinate(attribute).floatValue());
                }
                // Longitude follows the same rule: "E" stays positive and anything else is
                // negated, so "W" with 70.25 gives -70.25.
                if (attribute4.equals("E")) {
                    f = LocationCameraDataService.parseGpsCoordinate(attribute3);
                } else {
                    f = Float.valueOf(0.0f - LocationCameraDataService.parseGpsCoordinate(attribute3).floatValue());
                }
            }
            this.latitude = f2.floatValue();
            this.longitude = f.floatValue();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
