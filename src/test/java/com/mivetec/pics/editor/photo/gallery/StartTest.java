package com.mivetec.pics.editor.photo.gallery;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.Host;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static android.view.View find(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { android.view.View r = find(((android.view.ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }
    @Test
    public void startShowsPlacedMediaInTheThreeTabs() {
        Host.placeMedia();
        Host.grantStorage();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onResult(true);
        Host.settle();
        System.out.println("photos " + Host.texts(activity.photosFragment.getView()));
        System.out.println("albums " + Host.texts(activity.albumsFragment.getView()));
        System.out.println("video " + Host.texts(activity.videoListFragment.getView()));
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) find(activity.photosFragment.getView());
        System.out.println("vloaded " + com.mivetec.pics.editor.photo.gallery.services.VideoDataService.loaded + " " + unnamed.VideoListFragment.allVideos.size() + " adapter " + ((androidx.recyclerview.widget.RecyclerView) find(activity.videoListFragment.getView())).getAdapter());
        System.out.println("photos items " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
    }
}
