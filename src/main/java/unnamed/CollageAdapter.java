/*
 * Adapter for a strip of frame thumbnails built entirely in code, with one square cell per entry
 * of resourceIds. The cell at selectedPosition gets a light gray background. A tap moves that mark
 * and redraws the whole list. It then hands the position to the listener with color 0, which the
 * listener's contract reads as a frame choice rather than a background colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;

/**
 * Strip of collage frames for the chosen number of photos: one cell per frame preview in
 * resourceIds. A tap asks the listener for that frame (onColorPicked(position, 0)).
 */
public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.FrameHolder> {
    public final Context context;
    public final AdapterListener listener;
    /** Number of photos in the collage, which picks the frame list. */
    public int gridSize;
    /**
     * Drawable ids of the frame previews; while this is null the strip shows no cells.
     */
    public int[] resourceIds;
    public boolean showLabel = true;
    /**
     * Index of the highlighted cell, which starts at the first frame.
     */
    public int selectedPosition = 0;

    public CollageAdapter(Context context, PhotoCollageActivity listener, int gridSize) {
        this.context = context;
        this.listener = listener;
        this.gridSize = gridSize;
    }

    @Override
    public int getItemCount() {
        return resourceIds == null ? 0 : resourceIds.length;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are squares as tall as the parent. Before layout the parent's height is 0, so the
        // height from its layout params is used instead.
        int size = parent.getHeight() > 0 ? parent.getHeight() : parent.getLayoutParams().height;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(6, 6, 6, 6);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(image, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        cell.addView(label);
        return new FrameHolder(cell, image, label);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        // An id that fails to load, or a position past the array, leaves the image empty instead
        // of crashing the bind.
        try {
            holder.image.setImageResource(resourceIds[position]);
        } catch (Exception e) {
            holder.image.setImageDrawable(null);
        }
        holder.label.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        // Labels are one-based, so position 0 shows "1".
        holder.label.setText(String.valueOf(position + 1));
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
    }

    public class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        public FrameHolder(View view, ImageView image, TextView label) {
            super(view);
            this.image = image;
            this.label = label;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // -1 means the holder is no longer bound to a position, so the tap is dropped.
                    if (position == -1) {
                        return;
                    }
                    selectedPosition = position;
                    // A full refresh rebinds both the previously highlighted cell and the new one.
                    notifyDataSetChanged();
                    listener.onColorPicked(position, 0);
                }
            });
        }
    }

    public interface AdapterListener {
        /** position: the frame chosen (with color 0); color: a background colour, when not 0. */
        void onColorPicked(int position, int color);
    }
}
