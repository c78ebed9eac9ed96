/*
 * Compound view that inflates an input-select layout into itself, then sets its title, value,
 * optional icon, icon tint and gradient from styled XML attributes. Child views are found through
 * a lazily built id cache, so each present child is searched with findViewById only once. Clicks
 * on the selection child go to a replaceable callback that can be set after construction. Setters
 * let callers change the icon, tint, title and value later.
 */
package app.billing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.Styleable;
import app.model.GradientPreset;
import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.GradientIconView;
import fr.ralvonix.qoach.util.ui.MaterialTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/* Custom layout: Input select field */
public final class RowInputSelectFieldView extends ConstraintLayout {
    /**
     * Maps view id to child view and is created on the first lookup. A cached null counts as a
     * miss, so an id that finds no child is searched again on every call.
     */
    public HashMap viewCache;
    public Function0<Unit> onInputClick;

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public RowInputSelectFieldView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must happen before the cached lookups below, or they would find no children.
        ViewGroup.inflate(context, R.layout.view_row_input_select_field, this);
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleable.RowInputSelectFieldView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026.RowInputSelectFieldView)");
        final TextView rowInputTitle = (MaterialTextView) this.getCachedView(ResourceIds.rowInputTitle);
        Intrinsics.checkNotNullExpressionValue(rowInputTitle, "rowInputTitle");
        // Attribute indexes used here: 0 icon, 1 icon color, 2 gradient, 3 title, 4 title
        // appearance, 5 value, 6 value appearance.
        rowInputTitle.setText(typedArray.getString(3));
        ((MaterialTextView) this.getCachedView(ResourceIds.rowInputTitle)).setTextAppearance(typedArray.getResourceId(4, R.style.AppTheme_Text_Caption1_Default_Regular));
        final TextView rowInputValue = (MaterialTextView) this.getCachedView(ResourceIds.rowInputValue);
        Intrinsics.checkNotNullExpressionValue(rowInputValue, "rowInputValue");
        rowInputValue.setText(typedArray.getString(5));
        ((MaterialTextView) this.getCachedView(ResourceIds.rowInputValue)).setTextAppearance(typedArray.getResourceId(6, R.style.AppTheme_Text_Body_Default_Regular));
        final Drawable drawable = typedArray.getDrawable(0);
        // With no drawable attribute the icon keeps the visibility set in the layout; this block
        // only ever makes it visible.
        if (drawable != null) {
            ((GradientIconView) this.getCachedView(ResourceIds.rowInputIcon)).setImageDrawable(drawable);
            final View rowInputIcon = (GradientIconView) this.getCachedView(ResourceIds.rowInputIcon);
            Intrinsics.checkNotNullExpressionValue(rowInputIcon, "rowInputIcon");
            rowInputIcon.setVisibility(View.VISIBLE);
        }
        // The default -1 means no tint, because setIconColor skips the color filter for -1.
        this.setIconColor(typedArray.getColor(1, -1));
        GradientPreset gg = null;
        // Attribute values 0 to 4 map to presets; a missing attribute (-1) or any other value
        // leaves the gradient from the layout as it is.
        switch(typedArray.getInt(2, -1)) {
            case 0:
                gg = GradientPreset.PRIMARY;
                break;
            case 1:
                gg = GradientPreset.BLUE;
                break;
            case 2:
                gg = GradientPreset.GREEN;
                break;
            case 3:
                gg = GradientPreset.YELLOW;
                break;
            case 4:
                gg = GradientPreset.RED;
                break;
        }
        if (gg != null) {
            ((GradientIconView) this.getCachedView(ResourceIds.rowInputIcon)).setGradient(gg);
        }
        // Recycled only after every attribute above has been read.
        typedArray.recycle();
        this.getCachedView(ResourceIds.rowInputSelection)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback is read at click time, so one set after construction is used; if it
                // is null, a click does nothing.
                final Function0<Unit> onInputClick = RowInputSelectFieldView.this.getOnInputClick();
                if (onInputClick != null) {
                    onInputClick.invoke();
                }
            }
        });
    }

    public final Function0<Unit> getOnInputClick() {
        return onInputClick;
    }

    public final void setIcon(Drawable icon) {
        ((GradientIconView) this.getCachedView(ResourceIds.rowInputIcon))
                .setImageDrawable(icon);
        final View rowInputIcon = (GradientIconView) this
                .getCachedView(ResourceIds.rowInputIcon);
        Intrinsics.checkNotNullExpressionValue(rowInputIcon, "rowInputIcon");
        rowInputIcon.setVisibility(View.VISIBLE);
    }

    public final void setIconColor(int iconColor) {
        ((GradientIconView) this.getCachedView(ResourceIds.rowInputIcon))
                .clearColorFilter();
        if (iconColor != -1) {
            ((GradientIconView) this.getCachedView(ResourceIds.rowInputIcon))
                    .setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setOnInputClick(final Function0<Unit> onInputClick) {
        this.onInputClick = onInputClick;
    }

    public final void setTitle(String title) {
        // A null title fails here; setValue has no such check.
        Intrinsics.checkNotNullParameter(title, "value");
        final TextView rowInputTitle = (MaterialTextView) this.getCachedView(ResourceIds.rowInputTitle);
        Intrinsics.checkNotNullExpressionValue(rowInputTitle, "rowInputTitle");
        rowInputTitle.setText(title);
    }

    public final void setValue(String value) {
        final TextView rowInputValue = (MaterialTextView) this.getCachedView(ResourceIds.rowInputValue);
        Intrinsics.checkNotNullExpressionValue(rowInputValue, "rowInputValue");
        rowInputValue.setText(value);
    }
}
