/*
 * Text view whose measured width is one pixel wider than the Material text view computes, with the
 * height unchanged.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialTextView extends com.google.android.material.textview.MaterialTextView {
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so it overrides its result, e.g. a measured 120x40 becomes 121x40.
        setMeasuredDimension(getMeasuredWidth() + 1, getMeasuredHeight());
    }
}
