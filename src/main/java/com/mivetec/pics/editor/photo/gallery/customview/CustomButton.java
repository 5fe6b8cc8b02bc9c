/*
 * A Button that, when built from XML, loads a typeface from the app's assets under fonts/, named
 * by its first styled attribute. A font that fails to load is printed and the default typeface
 * stays.
 */
package com.mivetec.pics.editor.photo.gallery.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.AdCounter;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public CustomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    public CustomButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(attributeSet);
    }

    @TargetApi(21)
    public CustomButton(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        readAttributes(attributeSet);
    }

    /**
     * Only the XML constructors pass a non-null set; the code-only constructor keeps the default
     * typeface.
     */
    public final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AdCounter.customButtonAttrs);
            String string = obtainStyledAttributes.getString(0);
            if (string != null) {
                try {
                    // The attribute holds only the file name; "fonts/" is prefixed, so "a.ttf" is
                    // loaded from fonts/a.ttf in the assets.
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + string));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recycled after the single read; the TypedArray must not be used after this.
            obtainStyledAttributes.recycle();
        }
    }
}
