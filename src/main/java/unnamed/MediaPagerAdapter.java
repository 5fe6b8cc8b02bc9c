/*
 * Pager adapter that inflates one full-screen page per media item, showing the item in an image
 * view plus a play overlay that opens the file in an external video viewer. Live pages' image
 * views are kept in pageViews, added in instantiateItem and removed in destroyItem, and each page
 * root is tagged "myview" plus its position so rotateImage can find the page for a position. The
 * single rotationIndex is shared across all pages, so a rotation continues from the angle last
 * used on any page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.mivetec.pics.editor.photo.gallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MediaPagerAdapter extends PagerAdapter {

    /**
     * Rebuilt from rotationAngles on each flip, only to look up indexes by angle.
     */
    public ArrayList<Integer> rotations;
    public Context context;
    /**
     * Ranges from -1 to 3 and is shared by every page.
     */
    public int rotationIndex = -1;
    public PhotoView currentImage;
    public ItemClickListener listener;
    public ArrayList<PhotoView> pageViews = new ArrayList<>();
    /**
     * Order matters: rotateImage steps through this array, so index 3 is 0 degrees and a forward
     * step from -1 reaches index 0 (90 degrees).
     */
    public Integer[] rotationAngles = {90, 180, -90, 0};
    public ArrayList<MediaItem> items;

    public MediaPagerAdapter(Context context, final ArrayList<MediaItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Compares the text after the last dot with a list of extensions; a name without a dot uses
     * the whole name, since lastIndexOf returns -1 and substring then starts at 0.
     */
    public final boolean isVideoFile(File file) {
        boolean isVideo = false;
        String filename = file.getName();
        String filen = filename.substring(filename.lastIndexOf(".") + 1);
        if (filen.equalsIgnoreCase("") || filen.equalsIgnoreCase("") || filen.equalsIgnoreCase("")
                || filen.equalsIgnoreCase("") || filen.equalsIgnoreCase("mkv")
                || filen.equalsIgnoreCase("") || filen.equalsIgnoreCase("avi")
        ) {
            isVideo = true;
        } else {
            isVideo = false;
        }

        return isVideo;

    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((View) object);
        // Dropping the page's image view keeps rotateImage from touching pages that are no longer
        // attached.
        pageViews.remove(((View) object).findViewById(R.id.img_full_imageview));
    }

    @Override
    public int getCount() {
        try {
            if (items != null && items.size() > 0) {
                return items.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_full_imageview, container, false);
        // Ends up referring to the most recently instantiated page, which with the pager
        // preloading neighbours is not always the visible one.
        currentImage = layout.findViewById(R.id.img_full_imageview);
        RelativeLayout rlVideo = layout.findViewById(R.id.img_video);

        pageViews.add(currentImage);
        // Types 1 and 2 load the same way; any other type leaves the image empty.
        if (items.get(position).mediaType == 1) {
            h5.c(context).a(items.get(position).path).a(currentImage);
        } else if (items.get(position).mediaType == 2) {
            h5.c(context).a(items.get(position).path).a(currentImage);
        }

        try {
            // A recognised video extension shows the overlay whatever the type; otherwise only
            // mediaType 1 hides it, and an exception leaves the layout's default visibility.
            if (isVideoFile(new File(items.get(position).path))) {
                rlVideo.setVisibility(View.VISIBLE);
            } else {
                if (items.get(position).mediaType == 1) {
                    rlVideo.setVisibility(View.GONE);
                } else {
                    rlVideo.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
        currentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares the file through a FileProvider whose authority is the package name
                    // plus ".provider", granting the viewer read access; failures such as no app
                    // to handle the intent are ignored.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(items.get(position).path));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setDataAndType(uri, "video/*");

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        Log.d("TAG", "instantiateItem: "+position);
        // rotateImage matches this tag to find the page for a position.
        layout.setTag("myview" + position);
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * id 1 steps forward through rotationAngles, 2 steps back, 3 flips the current angle by 180
     * degrees.
     */
    public void rotateImage(int id, final int position) {
        Log.d("TAG", "rotateeeeeeee: " + position + "---" + pageViews.size());
        if (pageViews != null && pageViews.size() > 0) {

            if (id == 1) {
                // Wraps 3 to 0, e.g. 0 degrees at index 3 is followed by 90 degrees at index 0.
                rotationIndex = rotationIndex + 1;
                if (rotationIndex >= 4) {
                    rotationIndex = 0;
                }
            } else if (id == 2) {
                rotationIndex = rotationIndex - 1;
                // From the unrotated -1 a backward step lands on index 2 (-90); from index 0 it
                // wraps to 3 (0 degrees).
                if (rotationIndex == -2) {
                    rotationIndex = 2;
                }
                if (rotationIndex < 0) {
                    rotationIndex = 3;
                }
            } else if (id == 3) {
                rotations = new ArrayList<>(Arrays.asList(rotationAngles));
                if (rotationIndex >= 4) {
                    rotationIndex = 0;
                }
                // -1 means no rotation yet and counts as index 3 (0 degrees).
                if (rotationIndex == -1) {
                    rotationIndex = 3;
                }
                // Maps each angle to its opposite, e.g. index 0 (90) becomes index 2 (-90) and
                // index 3 (0) becomes index 1 (180).
                if (rotationAngles[rotationIndex] == 180) {
                    rotationIndex = rotations.indexOf(0);
                } else if (rotationAngles[rotationIndex] == 0) {
                    rotationIndex = rotations.indexOf(180);
                } else if (rotationAngles[rotationIndex] == 90) {
                    rotationIndex = rotations.indexOf(-90);
                } else if (rotationAngles[rotationIndex] == -90) {
                    rotationIndex = rotations.indexOf(90);
                }

            }
            Log.d("TAG", "rotate: " + position + "=" + items.get(position).path);
            // The page of this position is the one tagged "myview" plus the position.
            for (PhotoView pageView : pageViews) {
                // The absolute angle is set, not added to the page's previous rotation.
                if (("myview" + position).equals(((View) pageView.getParent()).getTag())) {
                    h5.c(context).a(items.get(position).path).a(pageView);
                    pageView.setRotation(rotationAngles[rotationIndex]);
                }
            }

        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
