package com.mivetec.pics.editor.photo.gallery.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The photos list of the gallery screen, as placed in its layout.
 */
public class RecyclerViewScroll extends RecyclerView {

    public RecyclerViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
