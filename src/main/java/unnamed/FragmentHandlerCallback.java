package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import java.util.ArrayList;

/**
 * LocationCameraDataService sends what == 100 each time it finds a new location. The location list
 * is then refreshed from the service's map, once the adapter exists.
 */
public class FragmentHandlerCallback implements Handler.Callback {
    public final LocationFragment fragment;

    public FragmentHandlerCallback(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100 && fragment.adapter != null) {
            fragment.adapter.folders = LocationCameraDataService.imagesByLocation;
            fragment.adapter.keys = new ArrayList<>(LocationCameraDataService.imagesByLocation.keySet());
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setVisibility(View.GONE);
        }
        return false;
    }
}
