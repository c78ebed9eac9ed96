/*
 * Placeholder that inflates a layout holding a title and a GradientIconView, then configures both
 * from XML attributes. Child views are reached through a lazily created id-to-view cache, which
 * works only after the constructor has inflated the layout. The icon can be tinted with a flat
 * colour filter, with a gradient preset, or with both.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.Styleable;
import app.model.GradientPreset;

import fr.ralvonix.qoach.R;

import java.util.HashMap;

/**
 * Un [ConstraintLayout] qui affiche un message d'information avec un titre, une icône et un gradient.
 */
public final class InfoPlaceholderView extends ConstraintLayout {

    /**
     * Maps view ids to child views; it is created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing child is cached as null, but get reads that back as a miss, so findViewById
        // runs again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public InfoPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before any lookup, because the cached finder searches this layout's children.
        inflate(context, R.layout.view_info_placeholder, this);
        TypedArray a = context.obtainStyledAttributes(
                attrs, Styleable.InfoPlaceholderView);
        setTitle(a.getString(3));
        // Attribute index 12 is the title text appearance, falling back to the medium regular
        // callout style.
        setTitleStyle(a.getResourceId(12, R.style.AppTheme_Text_Callout_Medium_Regular));
        Drawable icon = a.getDrawable(0);
        if (icon != null) {
            setIcon(icon);
        }
        // Index 1 defaults to -1, so when no colour attribute is given the filter is cleared and
        // none is set.
        setInfoIconColor(a.getColor(1, -1));

        GradientPreset gradientToSet;
        // Same 0 to 4 enum mapping as GradientIconView, read here from index 2 and passed to the
        // inner icon.
        switch (a.getInt(2, -1)) {
            case 0:
                gradientToSet = GradientPreset.PRIMARY;
                break;
            case 1:
                gradientToSet = GradientPreset.BLUE;
                break;
            case 2:
                gradientToSet = GradientPreset.GREEN;
                break;
            case 3:
                gradientToSet = GradientPreset.YELLOW;
                break;
            case 4:
                gradientToSet = GradientPreset.RED;
                break;
            case -1:
            default:
                gradientToSet = null;
                break;
        }
        if (gradientToSet != null) {
            ((GradientIconView)_$_findCachedViewById(ResourceIds.infoIcon)).setGradient(gradientToSet);
        }
        a.recycle();
    }

    public final void setIcon(Drawable icon) {
        ((GradientIconView)_$_findCachedViewById(ResourceIds.infoIcon)).setImageDrawable(icon);
    }

    /**
     * -1 signifie qu'aucune couleur n'est appliquée à l'icône
     */
    public final void setInfoIconColor(int color) {
        GradientIconView infoIcon = (GradientIconView)_$_findCachedViewById(ResourceIds.infoIcon);
        if (infoIcon != null) {
            // Clearing first makes each call replace the previous tint rather than add to it.
            infoIcon.clearColorFilter();
        }
        // -1 is also the ARGB int of opaque white, so that colour cannot be applied through this
        // method.
        if (color != -1) {
            ((GradientIconView)_$_findCachedViewById(ResourceIds.infoIcon))
                    .setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setTitle(String title) {
        MaterialTextView infoTitle = (MaterialTextView)_$_findCachedViewById(ResourceIds.infoTitle);
        infoTitle.setText(title);
    }

    public final void setTitleStyle(int style) {
        ((MaterialTextView)_$_findCachedViewById(ResourceIds.infoTitle)).setTextAppearance(style);
    }
}
