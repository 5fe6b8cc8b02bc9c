/*
 * Hosts three panes, for albums, videos and photos, each in its own frame container below a row of
 * tab views. Tapping a tab blackens all tab icons and labels, colours the chosen one, shows only
 * its container and replaces that container's child fragment with a new instance. setupTabs runs
 * from both onCreateView and onActivityCreated, so the album and video fragments are installed,
 * and the click listeners bound, once per call. The photo pane gets a fragment only when its tab
 * is tapped.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;

public class HomeFragment extends Fragment {

    /**
     * These fields are filled in onCreateView, and setupTabs and resetTabColors dereference them,
     * so both need onCreateView to have run first.
     */
    public FrameLayout albumContainer, videoContainer, photoContainer;
    public LinearLayout albumTab, videoTab, photoTab;
    public ImageView albumIcon, videoIcon, photoIcon;
    public CustomTextView albumLabel, videoLabel, photoLabel;
    public View rootView;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On this second call, setupTabs commits new album and video fragments again and rebinds
        // all three tab listeners.
        setupTabs();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        albumContainer = rootView.findViewById(R.id.fragment_album);
        videoContainer = rootView.findViewById(R.id.fragment_video);
        photoContainer = rootView.findViewById(R.id.fragment_photo);

        albumIcon = rootView.findViewById(R.id.img_album);
        videoIcon = rootView.findViewById(R.id.img_video);
        photoIcon = rootView.findViewById(R.id.img_photo);

        albumTab = rootView.findViewById(R.id.layout_album);
        videoTab = rootView.findViewById(R.id.layout_video);
        photoTab = rootView.findViewById(R.id.layout_photos);

        albumLabel = rootView.findViewById(R.id.txt_album);
        videoLabel = rootView.findViewById(R.id.txt_video);
        photoLabel = rootView.findViewById(R.id.txt_photo);

        // The first setupTabs call runs here, before the view has been returned to the framework.
        setupTabs();
        return rootView;
    }

    public void setupTabs() {
        Log.e("homeeeee", "homefragment");
        // The video and photo containers are hidden here; the album container keeps the visibility
        // set by the layout.
        videoContainer.setVisibility(View.GONE);
        photoContainer.setVisibility(View.GONE);

        // The transaction is kept in a one-element array so the anonymous listeners below can
        // reassign it: a captured local must be effectively final, but the array's slot need not
        // be.
        FragmentTransaction[] ft = {getChildFragmentManager().beginTransaction()};
        ft[0].replace(R.id.fragment_album, new AlbumFragment());
        ft[0].commit();
        // A committed transaction cannot be reused, so a new one is begun for each replace.
        ft[0] = getChildFragmentManager().beginTransaction();
        ft[0].replace(R.id.fragment_video, new VideoListFragment());
        ft[0].commit();

        photoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // All tabs are first reset to black; the tapped tab is then tinted with fab_back,
                // leaving exactly one tab highlighted.
                resetTabColors(HomeFragment.this);
                photoIcon.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
                photoLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));

                photoContainer.setVisibility(View.VISIBLE);
                albumContainer.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);

                new GalleryFragment();
                // The static grid adapter is null until a gallery grid has been set up, hence the
                // guard.
                if (GalleryFragment.gridAdapter != null)
                    GalleryFragment.gridAdapter.notifyDataSetChanged();

                // Each tap puts a fresh GalleryFragment into the photo container, replacing the
                // one already there.
                ft[0] = getChildFragmentManager().beginTransaction();
                ft[0].replace(R.id.fragment_photo, new GalleryFragment());
                ft[0].commit();
            }
        });

        albumTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetTabColors(HomeFragment.this);
                albumIcon.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
                albumLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));

                photoContainer.setVisibility(View.GONE);
                albumContainer.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                // AlbumFragment.adapter is static and may still be null before any album list has
                // been built.
                if (AlbumFragment.adapter != null) {
                    AlbumFragment.adapter.notifyDataSetChanged();
                }

                ft[0] = getChildFragmentManager().beginTransaction();
                ft[0].replace(R.id.fragment_album, new AlbumFragment());
                ft[0].commit();
            }
        });

        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetTabColors(HomeFragment.this);
                videoIcon.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.fab_back), PorterDuff.Mode.SRC_IN);
                videoLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_back));

                photoContainer.setVisibility(View.GONE);
                albumContainer.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);

                // The same null guard applies to the video list's static adapter before the video
                // fragment is replaced.
                if (VideoListFragment.currentAdapter != null)
                    VideoListFragment.currentAdapter.notifyDataSetChanged();
                ft[0] = getChildFragmentManager().beginTransaction();
                ft[0].replace(R.id.fragment_video, new VideoListFragment());
                ft[0].commit();
            }
        });
    }

    /**
     * Static so it can take the fragment explicitly. It uses getContext, so the fragment must be
     * attached, and it filters through each ImageView rather than through its drawable.
     */
    public static void resetTabColors(HomeFragment f) {
        f.albumIcon.setColorFilter(ContextCompat.getColor(f.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        f.albumLabel.setTextColor(ContextCompat.getColor(f.getContext(), R.color.black));

        f.photoIcon.setColorFilter(ContextCompat.getColor(f.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        f.photoLabel.setTextColor(ContextCompat.getColor(f.getContext(), R.color.black));

        f.videoIcon.setColorFilter(ContextCompat.getColor(f.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        f.videoLabel.setTextColor(ContextCompat.getColor(f.getContext(), R.color.black));
    }


}
