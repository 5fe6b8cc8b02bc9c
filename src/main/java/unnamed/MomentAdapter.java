/*
 * Shows a scrolling list of photo groups, one row per map key, where each row's layout is picked
 * by how many photos the group holds and a key with an empty list becomes a native-ad row. The
 * constructor copies the map's keys into a list, and binding goes from row position to key to
 * photo list, so the map and that list have to change together. Binding loads up to six photos per
 * row with Glide and wires save, edit and delete buttons. Save renders the row's container to a
 * PNG on external storage, edit hands the paths to the collage screen through a shared static
 * list, and save or a confirmed delete records the key through MediaUtils and removes the row. Ad
 * rows start hidden and are shown only when the ad loader reports a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import unnamed.NativeAd;
import unnamed.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The holders are non-static inner classes, so each one reads this adapter's activity, listener
 * and loadAds. The adapter is declared without a holder type parameter, so onBindViewHolder casts
 * the holder to the class that the computed view type implies.
 */
public class MomentAdapter extends RecyclerView.Adapter {
    /**
     * Only MomentViewHolder calls this listener, passing the row's position at tap time; a null
     * listener is allowed and the tap is then ignored.
     */
    public ItemClickListener listener;
    /**
     * Used as the Glide request owner, the source of string resources, display metrics and the
     * layout inflater, the parent of the delete dialogs, and the sender of the scan broadcast and
     * the collage activity start.
     */
    public Activity activity;
    /**
     * Maps each group key to its photos. getItemCount reads this map's size, so it has to hold
     * exactly the keys in keys; the save and delete handlers remove entries from this
     * caller-supplied map in place.
     */
    public Map<String, ArrayList<MediaItem>> moments;
    /**
     * Row order: index i holds the key shown at row i. It is filled once from keySet, so rows
     * follow the map's iteration order (insertion order for a LinkedHashMap, unspecified for a
     * HashMap), and keys added to the map later are not picked up.
     */
    public ArrayList<String> keys = new ArrayList<String>();


    /**
     * Keeps references to the caller's map and listener rather than copies; only the key order is
     * captured at this point.
     */
    public MomentAdapter(Activity activity, Map<String, ArrayList<MediaItem>> moments, ItemClickListener listener) {
        this.activity = activity;
        this.moments = moments;
        this.listener = listener;

        // This copy gives each key an integer position; whenever a key is removed from the list,
        // every later key moves down by one position.
        keys.addAll(moments.keySet());
    }

    @Override
    public int getItemCount() {
        // Counts map entries rather than list entries; the two counts match as long as every
        // removal touches both, as the save and delete handlers do.
        return moments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Picks one of seven layouts from the group size. Example: groups of sizes 3, 0, 1 and 9
        // give view types 3, 7, 1 and 6.
        try {
            // Throws when position is outside keys or when the key has no map entry; the catch
            // below turns any such failure into type 0.
            int size = moments.get(keys.get(position)).size();
            Log.d("MomentDataAdapter", "getItemViewType: " + size);

            // An empty group gets type 7, which onCreateViewHolder turns into the ad layout
            // instead of a photo row.
            if (size == 0) return 7;
            if (size == 1) return 1;
            // Size 1 has already returned, so this test and the next three each match exactly one
            // size: 2, 3, 4 and 5 in turn.
            if (size < 3) return 2;
            if (size < 4) return 3;
            if (size < 5) return 4;
            if (size < 6) return 5;

            // Six or more photos share the six-cell layout; only the first six are drawn, and the
            // six-photo edit handler also passes at most six paths.
            return 6;
        } catch (Exception ex) {
            // onCreateViewHolder has no case for 0 and returns null for it, and onBindViewHolder
            // has no case for it either.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the current map instead of read from the holder, so each
        // cast below relies on the group sizes matching those seen when the holder was created.
        // Types 7 and 0 have no case here: ad rows are filled by their holder's constructor.
        switch (getItemViewType(position)) {
            case 1:
                try {
                    // The whole single-photo case sits in a try, so any failure, such as this cast
                    // or a missing key, ends the bind without changing the row.
                    final MomentViewHolder viewHolder = (MomentViewHolder) holder;
                    final ArrayList<MediaItem> items = moments.get(keys.get(position));
                    Log.d("MomentDataAdapter", "onBindViewHolder: " + String.valueOf(items.size()));
                    // Type 1 already implies exactly one item, but this check keeps an empty list
                    // from reaching get(0).
                    if (items.size() != 0) {
                        // Every photo slot in this adapter uses the same request options: the disk
                        // cache strategy constant a and the placeholder drawable, which shows
                        // until Glide finishes loading.
                        Glide
                                .with(activity)
                                .load(items.get(0).path)
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.a)
                                        .placeholder(R.drawable.placeholder))
                                .into(viewHolder.photo);
                    }

                    // In the one-photo layout the edit label shows the group key and the save
                    // label the count; no click handlers go on these buttons, so taps reach the
                    // listener through the whole item view instead.
                    viewHolder.editButton.setText(keys.get(position));
                    int size = moments.get(keys.get(position)).size();
                    // Example: a group of one photo shows " 1 image" on the save label.
                    viewHolder.saveButton.setText(" " + size + " image");
                } catch (Exception ex) {
                    return;
                }
                break;
            case 2:
                // Unlike the one-photo case, nothing here is wrapped in a try, so a failed cast or
                // lookup propagates out of onBindViewHolder.
                final Collage2ViewHolder viewHolder = (Collage2ViewHolder) holder;
                // Declared final so the edit handler can read this same list when tapped, even
                // after the bind has returned.
                final ArrayList<MediaItem> items = moments.get(keys.get(position));
                Log.d("MomentDataAdapter", "onBindViewHolder: " + items.size());
                // Each cell is filled only when the list has an item for it; type 2 means exactly
                // two items, so both checks pass here.
                if (items.size() != 0) {
                    Glide
                            .with(activity)
                            .load(items.get(0).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder.photo1);
                }
                if (items.size() > 1) {
                    Glide
                            .with(activity)
                            .load(items.get(1).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder.photo2);
                }


                // Handlers are assigned on every bind and replace whatever handler the recycled
                // holder got for its previous row.
                viewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Enabling the drawing cache lets getDrawingCache return the container
                            // as currently drawn, so the saved PNG is the on-screen collage of
                            // this row rather than a copy of the source files.
                            viewHolder.container.setDrawingCacheEnabled(true);
                            Bitmap b = viewHolder.container.getDrawingCache();
                            // The target folder is named by the app_name string under the external
                            // storage root; mkdir creates only this last level and its result is
                            // not checked, so a missing or unwritable root makes the write below
                            // throw.
                            File locationFile = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));

                            if (!locationFile.exists()) {
                                locationFile.mkdir();
                            }
                            // The file name is the current time in milliseconds, for example
                            // 1000.png at time 1000; a second save in the same millisecond opens
                            // the same name and replaces the first file.
                            File file = new File(locationFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            // Throws when the file cannot be opened or written; the catch then
                            // returns before the scan, toast and removal, so the row stays in the
                            // list.
                            savePng(b, file);

                            // Asks the media scanner to index the new file so media apps can list
                            // it; this is the same action string as the
                            // Intent.ACTION_MEDIA_SCANNER_SCAN_FILE constant used in the five- and
                            // six-photo cases.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            activity.sendBroadcast(intent);

                            Toast.makeText(activity, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                            // The key is recorded through MediaUtils with true before the row is
                            // removed, while keys.get(position) still returns this row's key.
                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                            // The map entry is removed first because it needs the key that the
                            // next line removes from the list; in the other order,
                            // keys.get(position) would return the following row's key and the
                            // wrong entry would be dropped.
                            moments.remove(keys.get(position));
                            keys.remove(position);
                            // Every row after the removed one moves up a position, and each
                            // handler holds the position from its own bind; a full rebind gives
                            // every row handlers with its new position.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
                viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh list replaces the shared static selection on each tap, so the
                        // collage screen receives only this group's paths, in list order.
                        SelectionState.selectedPaths = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            SelectionState.selectedPaths.add(items.get(i).path);
                        }
                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        // The "pos" value differs per layout: 0 here, 15 for three photos, 12 for
                        // four, 13 for five and 4 for six.
                        intent.putExtra("pos", 0);
                        // The group key goes along as "name", read at tap time from the key list
                        // using this bind's position.
                        intent.putExtra("name", keys.get(position));
                        activity.startActivity(intent);
                    }
                });
                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete first asks for confirmation; only the positive button changes any
                        // data.
                        AlertDialog ad = new AlertDialog.Builder(activity)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.ic_delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same bookkeeping as a save, without writing a file: the
                                        // key is recorded through MediaUtils, then removed from
                                        // the map and then from the list.
                                        MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                                        moments.remove(keys.get(position));
                                        keys.remove(position);
                                        notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel only closes the dialog; the row and the map stay
                                        // as they are.
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        // show has to come first, because AlertDialog creates its buttons only
                        // when it is shown and getButton returns null before that.
                        ad.show();
                        // Both buttons get black text, applied right after show so the buttons
                        // exist.
                        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                    }
                });

                break;
            case 3:
                // Same flow as the two-photo case, with three cells, a log tag suffix of 1 and
                // "pos" 15 for the editor.
                final Collage3ViewHolder viewHolder3 = (Collage3ViewHolder) holder;
                // Final so the edit handler reads this list when tapped; the lookup throws if the
                // position is stale.
                final ArrayList<MediaItem> items3 = moments.get(keys.get(position));
                Log.d("MomentDataAdapter", "onBindViewHolder:1 " + items3.size());
                // Type 3 means exactly three items, so all three checks pass; each one still
                // guards its own index.
                if (items3.size() != 0) {
                    Glide
                            .with(activity)
                            .load(items3.get(0).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder3.photo1);
                }
                if (items3.size() > 1) {
                    Glide
                            .with(activity)
                            .load(items3.get(1).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder3.photo2);
                }
                if (items3.size() > 2) {
                    Glide
                            .with(activity)
                            .load(items3.get(2).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder3.photo3);
                }
                // Save works as in the two-photo case: snapshot the container, write the PNG,
                // trigger the scan, show a toast, record the key, then remove the row.
                viewHolder3.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The snapshot is the three-cell container as drawn on screen at tap
                            // time.
                            viewHolder3.container.setDrawingCacheEnabled(true);
                            Bitmap b = viewHolder3.container.getDrawingCache();
                            File locationFile = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));

                            if (!locationFile.exists()) {
                                locationFile.mkdir();
                            }

                            // Named by the current millisecond, in the same folder as the other
                            // layouts' saves.
                            File file = new File(locationFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            savePng(b, file);

                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            activity.sendBroadcast(intent);

                            Toast.makeText(activity, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                            // Recorded before removal, while position still indexes this row's
                            // key.
                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                            // Map entry first, then the list entry, for the same ordering reason
                            // as in the two-photo case.
                            moments.remove(keys.get(position));
                            keys.remove(position);
                            // The full rebind updates the positions held by the remaining rows'
                            // handlers.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
                viewHolder3.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection is replaced, not appended to, so paths from an earlier tap
                        // do not carry over.
                        SelectionState.selectedPaths = new ArrayList<>();
                        for (int i = 0; i < items3.size(); i++) {
                            SelectionState.selectedPaths.add(items3.get(i).path);
                        }
                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        // 15 is the layout value this adapter sends for three-photo groups.
                        intent.putExtra("pos", 15);
                        intent.putExtra("name", keys.get(position));
                        activity.startActivity(intent);
                    }
                });
                viewHolder3.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // The same confirmation dialog as the two-photo case, with the
                            // ic_delete icon.
                            AlertDialog ad = new AlertDialog.Builder(activity)
                                    .setTitle("Delete")
                                    .setMessage("Are you sure want to Delete?")
                                    .setIcon(R.drawable.ic_delete)
                                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Records and removes exactly as a save does, but
                                            // writes no file.
                                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                                            moments.remove(keys.get(position));
                                            keys.remove(position);
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // Shown before the button colours are set, since the buttons exist
                            // only after show.
                            ad.show();
                            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                        }
                    }
                });
                break;

            case 4:
                // Four-photo rows follow the same pattern, with four cells and "pos" 12.
                final Collage4ViewHolder viewHolder4 = (Collage4ViewHolder) holder;
                final ArrayList<MediaItem> items4 = moments.get(keys.get(position));
                Log.d("MomentDataAdapter", "onBindViewHolder:2 " + items4.size());
                // Type 4 guarantees four items; the checks only guard each index.
                if (items4.size() != 0) {
                    Glide
                            .with(activity)
                            .load(items4.get(0).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder4.photo1);
                }
                if (items4.size() > 1) {
                    Glide
                            .with(activity)
                            .load(items4.get(1).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder4.photo2);
                }
                if (items4.size() > 2) {
                    Glide
                            .with(activity)
                            .load(items4.get(2).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder4.photo3);
                }
                if (items4.size() > 3) {
                    Glide
                            .with(activity)
                            .load(items4.get(3).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder4.photo4);
                }

                // Save again captures the on-screen container rather than re-reading the photo
                // files.
                viewHolder4.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            viewHolder4.container.setDrawingCacheEnabled(true);
                            Bitmap b = viewHolder4.container.getDrawingCache();
                            // Same folder as every other save; mkdir's result is ignored and a
                            // failed write is caught below.
                            File locationFile = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));

                            if (!locationFile.exists()) {
                                locationFile.mkdir();
                            }

                            File file = new File(locationFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            // If writing fails, the catch returns early and the row is not
                            // removed.
                            savePng(b, file);

                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            activity.sendBroadcast(intent);

                            Toast.makeText(activity, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                            // Key recorded first, while it can still be read at this position.
                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                            // The key must be read for the map before the list removal shifts the
                            // later keys.
                            moments.remove(keys.get(position));
                            keys.remove(position);
                            // The rebind lets every remaining row pick up its new position in its
                            // handlers.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
                viewHolder4.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a new shared path list holding all four paths in order.
                        SelectionState.selectedPaths = new ArrayList<>();
                        for (int i = 0; i < items4.size(); i++) {
                            SelectionState.selectedPaths.add(items4.get(i).path);
                        }
                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        // 12 is the layout value sent for four-photo groups.
                        intent.putExtra("pos", 12);
                        intent.putExtra("name", keys.get(position));
                        activity.startActivity(intent);
                    }
                });
                viewHolder4.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // Same confirmation flow; nothing changes unless Delete is chosen.
                            AlertDialog ad = new AlertDialog.Builder(activity)
                                    .setTitle("Delete")
                                    .setMessage("Are you sure want to Delete?")
                                    .setIcon(R.drawable.ic_delete)
                                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Same record-then-remove order as in the save
                                            // handler.
                                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                                            moments.remove(keys.get(position));
                                            keys.remove(position);
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // The dialog is shown before its buttons are styled.
                            ad.show();
                            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                        }
                    }
                });

                break;
            case 5:
                // Five-photo rows use five cells, "pos" 13 and the delete icon instead of
                // ic_delete.
                final Collage5ViewHolder viewHolder5 = (Collage5ViewHolder) holder;
                final ArrayList<MediaItem> items5 = moments.get(keys.get(position));
                Log.d("MomentDataAdapter", "onBindViewHolder:3 " + items5.size());
                // Type 5 guarantees five items, so every guarded slot is filled.
                if (items5.size() != 0) {
                    Glide
                            .with(activity)
                            .load(items5.get(0).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder5.photo1);
                }
                if (items5.size() > 1) {
                    Glide
                            .with(activity)
                            .load(items5.get(1).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder5.photo2);
                }
                if (items5.size() > 2) {
                    Glide
                            .with(activity)
                            .load(items5.get(2).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder5.photo3);
                }
                if (items5.size() > 3) {
                    Glide
                            .with(activity)
                            .load(items5.get(3).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder5.photo4);
                }
                if (items5.size() > 4) {
                    Glide
                            .with(activity)
                            .load(items5.get(4).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder5.photo5);
                }


                // Save behaves like the other layouts but uses the framework constant for the scan
                // action.
                viewHolder5.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // Turns on the container's drawing cache so getDrawingCache returns
                            // its current image.
                            viewHolder5.container.setDrawingCacheEnabled(true);
                            Bitmap b = viewHolder5.container.getDrawingCache();
                            // Builds the folder path from the external storage root and the
                            // app_name string.
                            File locationFile = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));

                            if (!locationFile.exists()) {
                                locationFile.mkdir();
                            }
                            // The file name is the current millisecond value followed by .png.
                            File file = new File(locationFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            savePng(b, file);

                            // Intent.ACTION_MEDIA_SCANNER_SCAN_FILE holds the same action string
                            // that the earlier cases spell out as a literal.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            activity.sendBroadcast(intent);

                            Toast.makeText(activity, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                            // Marks the key through MediaUtils before it is removed.
                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                            moments.remove(keys.get(position));
                            keys.remove(position);
                            // After both removals, a full rebind refreshes every row's
                            // position-based handlers.
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                            // Any failure, from writing the file through the removals, ends the
                            // handler without a message.
                            return;
                        }
                    }
                });
                viewHolder5.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fresh shared selection containing all five paths of this group.
                        SelectionState.selectedPaths = new ArrayList<>();
                        for (int i = 0; i < items5.size(); i++) {
                            SelectionState.selectedPaths.add(items5.get(i).path);
                        }
                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        // 13 is the layout value sent for five-photo groups.
                        intent.putExtra("pos", 13);
                        intent.putExtra("name", keys.get(position));
                        activity.startActivity(intent);
                    }
                });
                viewHolder5.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // Confirmation dialog, here with the delete drawable as its icon.
                            AlertDialog ad = new AlertDialog.Builder(activity)
                                    .setTitle("Delete")
                                    .setMessage("Are you sure want to Delete?")
                                    .setIcon(R.drawable.delete)
                                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Same key recording and two-step removal as in the
                                            // save handler.
                                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                                            moments.remove(keys.get(position));
                                            keys.remove(position);
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // Buttons are coloured after show, when getButton can return them.
                            ad.show();
                            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        }
                    }
                });
                break;
            case 6:
                // Six-cell rows take every group of six or more photos, with "pos" 4.
                final Collage6ViewHolder viewHolder6 = (Collage6ViewHolder) holder;
                final ArrayList<MediaItem> items6 = moments.get(keys.get(position));
                Log.d("MomentDataAdapter", "onBindViewHolder:4 " + items6.size());
                // A group may hold more than six items; only indices 0 to 5 are ever drawn.
                if (items6.size() != 0) {
                    Glide
                            .with(activity)
                            .load(items6.get(0).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo1);
                }
                if (items6.size() > 1) {
                    Glide
                            .with(activity)
                            .load(items6.get(1).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo2);
                }
                if (items6.size() > 2) {
                    Glide
                            .with(activity)
                            .load(items6.get(2).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo3);
                }
                if (items6.size() > 3) {
                    Glide
                            .with(activity)
                            .load(items6.get(3).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo4);
                }
                if (items6.size() > 4) {
                    Glide
                            .with(activity)
                            .load(items6.get(4).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo5);
                }
                // The sixth slot is the last; further photos in the group are not shown.
                if (items6.size() > 5) {
                    Glide
                            .with(activity)
                            .load(items6.get(5).path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.a)
                                    .placeholder(R.drawable.placeholder))
                            .into(viewHolder6.photo6);
                }


                // Save captures all six cells as one image of the container.
                viewHolder6.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The cached bitmap reflects exactly what the row currently shows,
                            // placeholders included if loading has not finished.
                            viewHolder6.container.setDrawingCacheEnabled(true);
                            Bitmap b = viewHolder6.container.getDrawingCache();
                            File locationFile = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));

                            if (!locationFile.exists()) {
                                locationFile.mkdir();
                            }

                            // The timestamp name keeps repeated saves from colliding unless they
                            // land in the same millisecond.
                            File file = new File(locationFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            savePng(b, file);

                            // Scan request so the saved PNG shows up in the device's media
                            // listings.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            activity.sendBroadcast(intent);

                            Toast.makeText(activity, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                            // Key recorded before removal, while still readable at this position.
                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                            moments.remove(keys.get(position));
                            keys.remove(position);
                            // The rebind refreshes positions for every remaining row's handlers.
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                            return;
                        }
                    }
                });
                viewHolder6.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // New shared selection, filled only up to the six-item limit below.
                        SelectionState.selectedPaths = new ArrayList<>();
                        // at most six photos go into the collage
                        for (int i = 0; i < (items6.size() > 6 ? 6 : items6.size()); i++) {
                            SelectionState.selectedPaths.add(items6.get(i).path);
                        }
                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        // 4 is the layout value sent for six-cell groups.
                        intent.putExtra("pos", 4);
                        // If the list no longer has this position, the stack trace is printed and
                        // the activity still starts, without a "name" extra.
                        try {
                            intent.putExtra("name", keys.get(position));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }
                });
                viewHolder6.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // Confirmation dialog, using the delete drawable like the five-photo
                            // case.
                            AlertDialog ad = new AlertDialog.Builder(activity)
                                    .setTitle("Delete")
                                    .setMessage("Are you sure want to Delete?")
                                    .setIcon(R.drawable.delete)
                                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Records and removes the group as a save does,
                                            // without writing a file.
                                            MediaUtils.putMomentsBoolean(activity, keys.get(position), true);
                                            moments.remove(keys.get(position));
                                            keys.remove(position);
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // The dialog is shown first so both buttons exist when coloured.
                            ad.show();
                            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                        }
                    }
                });
                break;
        }
    }

    /**
     * Each view type from 1 to 7 gets its own holder and layout; any other value, including 0,
     * falls through to null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                // Each holder's constructor sizes and wires the inflated view immediately, so this
                // call already reads the activity's display metrics.
                return new MomentViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_moment_1, viewGroup, false));
            case 2:
                return new Collage2ViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_collage_2, viewGroup, false));
            case 3:
                return new Collage3ViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_collage_3, viewGroup, false));
            case 4:
                return new Collage4ViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_collage_4, viewGroup, false));
            case 5:
                return new Collage5ViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_collage_5, viewGroup, false));
            case 6:
                return new Collage6ViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_collage_6, viewGroup, false));
            case 7:
                // Constructing the ad holder starts an ad request, so one request is made per ad
                // holder created, not per bind or recycle.
                return new AdViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_ads_layout, viewGroup, false));
        }
        return null;
    }

    /**
     * Requests a native ad into frameLayout. It returns at once when both flags are false; only
     * appInstall registers an ad format, so content counts only toward that early check.
     */
    public void loadAds(Context context, boolean appInstall, boolean content, FrameLayout frameLayout) {

        if (!appInstall && !content) {
            return;
        }

        // The ad unit id comes from the native_id string resource; context builds the loader,
        // while activity supplies the string and, later, the inflater.
        AdLoader.Builder builder = new AdLoader.Builder(context, activity.getString(R.string.native_id));

        if (appInstall) {
            // Each loaded ad replaces whatever frameLayout holds, so a later ad removes the
            // earlier ad view.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
                    // Inflated with no parent; frameLayout becomes its parent through addView
                    // below.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            activity.getLayoutInflater().inflate(R.layout.ad_app_install_1, null);
                    // This method sets the text, images and the native ad, etc into the ad
                    // view.

                    populateAppInstallAdView(nativeAd, adView);
                    // Clearing first keeps only a single ad view in the container at a time.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }


        /// Set the options for the ad loader and ad
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();

        /// Video ads start with sound
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        // Applies setStartMuted(false) to video assets of ads from this loader.
        adOptionsBuilder.setVideoOptions(videoOptions);

        ///Sets the ad options in the builder
        NativeAdOptions adOptions = adOptionsBuilder.build();

        //sets the options into the loader
        builder.withNativeAdOptions(adOptions);

        /// The ad container is shown once an ad has loaded
        AdLoader adLoader = builder.
                withAdListener(new AdListener() {
                    // Runs after a successful load, alongside the format callback above.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // AdViewHolder hid the container with GONE; this is the only place it
                        // becomes visible.
                        frameLayout.setVisibility(View.VISIBLE);
                    }

                    // Left empty: a failed request is not retried, and the container stays GONE
                    // and takes no space.
                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                }).build();

        //// Start the ad request
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Registers each asset view with the ad view, fills them from the ad, picks video or image for
     * the main media and hides optional fields the ad lacks. It runs before setNativeAd so that
     * all asset views are registered when the ad is attached.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAd,
                                          NativeAppInstallAdView adView) {

        // The controller is queried below through hasVideoContent to choose between the media view
        // and the still image.
        VideoController vc = nativeAd.getVideoController();
        // A VideoEndCallback built with this adapter receives the video lifecycle events.
        vc.setVideoLifecycleCallbacks(new VideoEndCallback(this));

        // These ids must exist in ad_app_install_1: a missing one registers null, and the cast and
        // setText below then throw a NullPointerException.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        // Price, rating and store are registered even when the ad lacks them; their visibility is
        // set further down.
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The cast requires the loaded ad object to be a NativeAdImpl; the icon and images are
        // read from its fields.
        NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
        ((ImageView) adView.getIconView()).setImageDrawable(adImpl.icon.drawable);


        // Both the media view and the image view exist in the layout; exactly one is registered
        // with the ad view and the other is hidden.
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            //// load Video
            adView.setMediaView(mediaView);
            // GONE removes the still image from the layout so the video uses its space.
            mainImageView.setVisibility(View.GONE);
        } else {
            /// load Images
            adView.setImageView(mainImageView);
            // The media view is removed from the layout when the ad has no video.
            mediaView.setVisibility(View.GONE);

            // The list may be empty, in which case the image view keeps its layout default.
            List<NativeAd.Image> images = adImpl.images;
            if (images.size() > 0) {
                // Only the first image is shown, even if the ad supplies several.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // INVISIBLE rather than GONE keeps the field's space, so the layout does not shift when
        // the ad has no price.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // Same rule for the store name: hidden but still taking its space when absent.
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A null rating hides the stars; otherwise the Double is narrowed to float for RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // Made visible after the rating is set, so a recycled view shows the new value.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Holder for one-photo rows; it is the only holder whose item tap reaches the adapter's
     * listener.
     */
    public class MomentViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;


        public MomentViewHolder(View view) {
            super(view);

            // The edit, save and delete ids are the same across every photo layout; only the image
            // and container ids differ.
            photo = view.findViewById(R.id.image11);
            container = view.findViewById(R.id.layout1);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // The cast requires the container's parent to be a LinearLayout. It is sized to the
            // full screen width and a third of the height, for example 1080 by 720 on a 1080 by
            // 2160 screen.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);

            // getAdapterPosition gives the row's position at tap time and returns
            // RecyclerView.NO_POSITION (-1) while the row is not in the adapter's current data.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for two-photo rows, sized like every other photo row.
     */
    public class Collage2ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo1, photo2;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;


        public Collage2ViewHolder(View view) {
            super(view);

            // image21 and image22 are the two cells that onBindViewHolder fills in list order.
            photo1 = view.findViewById(R.id.image21);
            photo2 = view.findViewById(R.id.image22);
            container = view.findViewById(R.id.layout2);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // Container sized to full width by a third of the screen height, as in the one-photo
            // holder.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for three-photo rows.
     */
    public class Collage3ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo1, photo2, photo3;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;

        public Collage3ViewHolder(View view) {
            super(view);

            // The three cells are filled in list order, index 0 into image31.
            photo1 = view.findViewById(R.id.image31);
            photo2 = view.findViewById(R.id.image32);
            photo3 = view.findViewById(R.id.image33);
            container = view.findViewById(R.id.layout3);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // Same one-third-height sizing; the parent has to be a LinearLayout for this cast.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for four-photo rows.
     */
    public class Collage4ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo1, photo2, photo3, photo4;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;


        public Collage4ViewHolder(View view) {
            super(view);

            photo1 = view.findViewById(R.id.image41);
            photo2 = view.findViewById(R.id.image42);
            photo3 = view.findViewById(R.id.image43);
            photo4 = view.findViewById(R.id.image44);
            container = view.findViewById(R.id.layout4);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // Full width by a third of the screen height, computed once when the holder is
            // created.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                    }
                }
            });
        }
    }


    /**
     * Holder for five-photo rows.
     */
    public class Collage5ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo1, photo2, photo3, photo4, photo5;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;


        public Collage5ViewHolder(View view) {
            super(view);

            photo1 = view.findViewById(R.id.image51);
            photo2 = view.findViewById(R.id.image52);
            photo3 = view.findViewById(R.id.image53);
            photo4 = view.findViewById(R.id.image54);
            photo5 = view.findViewById(R.id.image55);
            container = view.findViewById(R.id.layout5);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // Same sizing rule as the other photo holders.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for rows of six or more photos; it has six cells.
     */
    public class Collage6ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo1, photo2, photo3, photo4, photo5, photo6;
        public LinearLayout container;
        public TextView editButton, saveButton, deleteButton;


        public Collage6ViewHolder(View view) {
            super(view);

            photo1 = view.findViewById(R.id.image61);
            photo2 = view.findViewById(R.id.image62);
            photo3 = view.findViewById(R.id.image63);
            photo4 = view.findViewById(R.id.image64);
            photo5 = view.findViewById(R.id.image65);
            photo6 = view.findViewById(R.id.image66);
            container = view.findViewById(R.id.layout6);
            editButton = view.findViewById(R.id.txt_edit);
            saveButton = view.findViewById(R.id.txt_save);
            deleteButton = view.findViewById(R.id.txt_delete);

            // Full width and a third of the screen height, like every photo row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels / 3;
            layoutParams.width = displayMetrics.widthPixels;
            container.setLayoutParams(layoutParams);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for rows whose group is empty; it shows a native ad instead of photos.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // The FrameLayout that loadAds fills with the populated ad view.
            adContainer = itemView.findViewById(R.id.layout_ads);
            try {
                Log.d("Ad Load ----->", "load");
                // Hidden until the loader's onAdLoaded makes it visible, so a row whose ad never
                // loads takes no space.
                adContainer.setVisibility(View.GONE);
                // Both flags are true, so the early return in loadAds is never taken here and the
                // app-install format is requested.
                loadAds(activity, true, true, adContainer);
            } catch (Exception e) {
                // A failure while starting the request is only logged, and the container stays
                // hidden.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap to the file as PNG. PNG is lossless, so the quality value of 100 has no
     * effect on the output. A failed write closes the stream and deletes the partial file.
     */
    static void savePng(Bitmap b, File file) throws IOException {
        // Opening creates the file or truncates an existing one; if this throws, no stream exists
        // and the exception goes straight to the caller.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Set only when compress returns without throwing; the boolean that compress returns is
        // not examined.
        boolean written = false;
        try {
            b.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            written = true;
        } finally {
            // Runs on both the normal and the failing path, so the stream is closed before any
            // delete.
            fileOutputStream.close();
            if (!written) {
                // Reached only when compress threw; the exception then continues to the caller,
                // whose catch in the save handlers ends the tap silently.
                file.delete();
            }
        }
    }
}
