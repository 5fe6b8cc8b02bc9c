/*
 * A square button whose side is a percentage of its parent's width, with an optional asset font
 * and a label whose first character is drawn four times larger and in black. Every constructor
 * calls readAttributes, which stores the label text and the percentage from XML; onMeasure and
 * onLayout use these on each pass.
 */
package com.mivetec.pics.editor.photo.gallery.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.mivetec.pics.editor.photo.gallery.R;

import unnamed.AdCounter;

public class CircleButton extends Button {
    /**
     * Label from XML attribute index 1; when it is null, onLayout leaves the button's text
     * unchanged.
     */
    public String text;
    /**
     * Side length as a percent of the parent's width; without XML attributes it stays 0, which
     * gives a 0 x 0 button.
     */
    public int widthPercent;


    public CircleButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public CircleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    public CircleButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(attributeSet);
    }

    @TargetApi(21)
    public CircleButton(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        readAttributes(attributeSet);
    }

    /**
     * Index 0 is a font file name under the assets' fonts folder, 1 is the label and 2 is the
     * width percent. Index 2 must be present and a decimal integer, otherwise parseInt throws and
     * the view cannot be built; a font that fails to load is only printed.
     */
    public final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AdCounter.circleButtonAttrs);
            String string = obtainStyledAttributes.getString(0);
            this.text = obtainStyledAttributes.getString(1);
            this.widthPercent = Integer.parseInt(obtainStyledAttributes.getString(2));
            if (string != null) {
                try {
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + string));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recycling after all reads returns the TypedArray to the framework, so it must not be
            // read afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // The spans cover index 0 to 1, only the first character, so the label needs at least one
        // character; -16777216 is opaque black (0xFF000000).
        if (this.text != null) {
            SpannableString spannableString = new SpannableString(this.text);
            spannableString.setSpan(new RelativeSizeSpan(4.0f), 0, 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, 1, 0);
            setText(spannableString);
        }
        // The text size is reset in pixels on every layout pass, whether or not a label was set.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._4sdp));
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The parent must be a View; its own measured width is used, so it must be measured before
        // this view.
        int measuredWidth = ((View) getParent()).getMeasuredWidth();
        ((View) getParent()).getMeasuredHeight();
        // Square size as a percentage of the parent's width
        int i3 = (this.widthPercent * measuredWidth) / 100;
        // For example, widthPercent 30 in a 1080 px parent gives 324 x 324; integer division
        // truncates, so 25% of 1001 gives 250.
        setMeasuredDimension(i3, i3);
    }
}
