/*
 * A check box made of a single GradientIconView whose drawable and gradient change with the
 * selected state. The constructor inflates view_check_box and reads the checked and unchecked
 * drawables and the normal and selected gradients from attributes into fields. setSelected then
 * applies the pair that matches the new state. A missing attribute leaves its field null, and
 * setSelected passes that null straight to the icon view.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import fr.ralvonix.qoach.R;

import app.ResourceIds;
import app.Styleable;
import app.model.GradientPreset;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxView extends FrameLayout
{

    public HashMap viewCache;

    /**
     * Gradient used while unselected; selectedGradient is used while selected.
     */
    public GradientPreset normalGradient;
    public GradientPreset selectedGradient;
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        FrameLayout.inflate(context, R.layout.view_check_box, this);

        TypedArray styleableAttributesArray = context.obtainStyledAttributes(attrs, Styleable.CheckBoxView);
        Intrinsics.checkNotNullExpressionValue(styleableAttributesArray, "context.obtainStyledAttr\u2026R.styleable.CheckBoxView)");

        // Each drawable is stored only when its attribute is present; otherwise the field stays
        // null.
        Drawable unchecked = styleableAttributesArray.getDrawable(1);
        if (unchecked != null)
            this.uncheckedIcon = unchecked;

        Drawable checked = styleableAttributesArray.getDrawable(3);
        if (checked != null)
            this.checkedIcon = checked;

        // Codes 0 to 4 map to PRIMARY, BLUE, GREEN, YELLOW and RED, the same order AlertActivity
        // decodes. A missing attribute (-1) or any other code leaves the field null.
        int normalGradientId = styleableAttributesArray.getInt(0, -1);
        GradientPreset normalGradient = null;
        switch (normalGradientId)
        {
            case 0:
                normalGradient = GradientPreset.PRIMARY;
                break;
            case 1:
                normalGradient = GradientPreset.BLUE;
                break;
            case 2:
                normalGradient = GradientPreset.GREEN;
                break;
            case 3:
                normalGradient = GradientPreset.YELLOW;
                break;
            case 4:
                normalGradient = GradientPreset.RED;
                break;
        }
        if (normalGradient != null)
            this.normalGradient = normalGradient;

        int selectedGradientId = styleableAttributesArray.getInt(2, -1);
        GradientPreset selectedGradient = null;
        switch (selectedGradientId)
        {
            case 0:
                selectedGradient = GradientPreset.PRIMARY;
                break;
            case 1:
                selectedGradient = GradientPreset.BLUE;
                break;
            case 2:
                selectedGradient = GradientPreset.GREEN;
                break;
            case 3:
                selectedGradient = GradientPreset.YELLOW;
                break;
            case 4:
                selectedGradient = GradientPreset.RED;
                break;
        }
        if (selectedGradient != null)
            this.selectedGradient = selectedGradient;

        // Recycled only after all four values have been copied into fields.
        styleableAttributesArray.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs first so the framework's selected and drawable state update before the icon
        // is swapped.
        super.setSelected(selected);

        // The constructor never calls this, so the icon keeps the layout's own drawable and
        // gradient until setSelected is first called.
        if (selected)
        {
            GradientIconView checkBoxIconView = (GradientIconView) findCachedViewById(ResourceIds.checkBoxIconView);
            checkBoxIconView.setImageDrawable(this.checkedIcon);

            GradientIconView checkBoxIconView1 = (GradientIconView) findCachedViewById(ResourceIds.checkBoxIconView);
            checkBoxIconView1.setGradient(this.selectedGradient);
        }
        else
        {
            GradientIconView checkBoxIconView = (GradientIconView) findCachedViewById(ResourceIds.checkBoxIconView);
            checkBoxIconView.setImageDrawable(this.uncheckedIcon);

            GradientIconView checkBoxIconView1 = (GradientIconView) findCachedViewById(ResourceIds.checkBoxIconView);
            checkBoxIconView1.setGradient(this.normalGradient);
        }
    }

    /**
     * Same lazy map from id to view: a missing view is stored as null and searched for again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
