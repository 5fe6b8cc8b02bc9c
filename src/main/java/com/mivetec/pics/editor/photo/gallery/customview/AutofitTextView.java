package com.mivetec.pics.editor.photo.gallery.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView whose text size shrinks, down to a third of the size it was given, until the
 * text fits its width.
 */
public class AutofitTextView extends TextView {
    public float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float size = maxTextSize;
        getPaint().setTextSize(size);
        while (width > 0 && size > maxTextSize / 3 && getPaint().measureText(getText().toString()) > width) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
    }
}
