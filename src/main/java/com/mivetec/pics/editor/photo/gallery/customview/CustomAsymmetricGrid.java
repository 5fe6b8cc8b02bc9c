package com.mivetec.pics.editor.photo.gallery.customview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AsymmetricGridView;

/**
 * The asymmetric grid of a moment's photos, as placed in its layout.
 */
public class CustomAsymmetricGrid extends AsymmetricGridView {

    public CustomAsymmetricGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
