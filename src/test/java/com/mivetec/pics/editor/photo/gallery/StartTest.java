/*
 * Checks that a granted start fills the three tabs from the placed media: day headers on Photos,
 * albums with their counts, the Movies folder first among videos, and the pager on page 1.
 */
package com.mivetec.pics.editor.photo.gallery;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsThePlacedMediaInTheThreeTabs() {
        MainActivity activity = Host.start();

        List<String> photos = Host.texts(activity.photosFragment.getView());
        // The regex matches the day headers in the weekday, month, day and year form; four
        // distinct days are expected.
        assertEquals(4, photos.stream().filter(t -> t.matches("\\w+day, \\w+ \\d\\d \\d{4}")).count());
        List<String> albums = Host.texts(activity.albumsFragment.getView());
        assertTrue(albums.toString(), albums.containsAll(List.of("Camera", "3 items", "Trips", "2 items", "Movies", "1 item")));
        List<String> videos = Host.texts(activity.videoListFragment.getView());
        assertEquals(List.of("Movies", "1 item"), videos.subList(0, 2));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
