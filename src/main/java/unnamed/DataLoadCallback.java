/*
 * On message 100, builds the album list for the gallery's selected tab from static photo and video
 * lists, sorts it, and installs a new folder adapter on the host fragment's recycler view. It then
 * clears the shared loading flag and starts two follow-up services, so those static lists must be
 * filled before the message is sent.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DataLoadCallback implements Handler.Callback {

     public final AlbumFragment.LoadDataTask host ;

     public DataLoadCallback(AlbumFragment.LoadDataTask albumFragment) {
        host = albumFragment;
    }


    @Override
    public boolean handleMessage(Message msg) {

        if (msg.what == 100) {
            // Empty default keeps albums non-null when the selected tab matches none of the three
            // titles.
            host.fragment. albums = new ArrayList<>();
            if (GalleryFragment.selectedTab.equalsIgnoreCase(host.fragment. getString(R.string.title_photos))) {
                // The Photos and Video branches alias the static lists, so the sort below reorders
                // those shared lists in place; only the All branch sorts a fresh copy.
                host.fragment. albums = LoadDataService.folderGroups;
            } else if (GalleryFragment.selectedTab.equalsIgnoreCase(host.fragment. getString(R.string.title_video))) {
                host.fragment. albums = VideoListFragment. allVideos;
            } else if (GalleryFragment.selectedTab.equalsIgnoreCase(host.fragment. getString(R.string.title_all))) {
                host.fragment. albums = new ArrayList<>();
                host.fragment. albums.addAll(LoadDataService.folderGroups);
                host.fragment. albums.addAll(VideoListFragment. allVideos);
            }

            // Largest folders first
            Collections.sort(host.fragment. albums, new Comparator() {
                @Override
                public int compare(final Object object1, final Object object2) {
                    // Comparing object2 to object1 gives descending order by child count, e.g.
                    // counts 3 and 7 sort as 7, 3.
                    return ((Integer) ((Category) object2).children.size()).compareTo(((Category) object1).children.size());
                }
            });

            AlbumFragment. adapter = new FolderAdapter(host.fragment. getActivity(), host.fragment. columnCount, host.fragment. albums, host.fragment, host.fragment);
            host.fragment. recyclerView.setAdapter(AlbumFragment. adapter);
            DataState.isLoading = false;
            host.fragment. getActivity().startService(new Intent(host.fragment. getActivity(), MomentDataService.class));
            host.fragment.   getActivity().startService(new Intent(host.fragment. getActivity(), CameraDataService.class));
        }
        // Returning false lets the Handler also run its own handleMessage for this message.
        return false;
    }
}
