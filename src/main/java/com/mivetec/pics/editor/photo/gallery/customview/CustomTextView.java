/*
 * A TextView that, when built from XML, loads its typeface from the fonts/ assets folder, named by
 * its first styled attribute.
 */
package com.mivetec.pics.editor.photo.gallery.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AdCounter;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    public CustomTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(attributeSet);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        // With a null set, as from the code-only constructor, the default typeface is kept.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AdCounter.customTextViewAttrs);
            String string = obtainStyledAttributes.getString(0);
            if (string != null) {
                // There is no catch here, unlike the button classes, so a font name that cannot be
                // loaded makes the constructor throw.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + string));
            }
            obtainStyledAttributes.recycle();
        }
    }
}
