/*
 * A button view that reads its styled attributes once in the constructor. It chooses one of six
 * layouts from the style attribute, inflates that layout into itself, then applies the title,
 * caption, background, icons, text styles and elevation. All setters reach child views through
 * findCachedViewById, so each child is searched for only once. The layout switch and the outline
 * provider both depend on style.ordinal(), so the outline shape follows the chosen layout. The
 * caption accessors do nothing when the layout has no buttonCaption view, while the title and icon
 * setters assume their views exist.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;

import app.ResourceIds;
import app.Styleable;
import app.billing.TouchableLayout;
import app.model.BadgeStyle;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonView extends TouchableLayout {
    public HashMap viewCache;
    /**
     * NORMAL unless the style attribute holds a known code. The outline provider reads it each
     * time an outline is computed.
     */
    public BadgeStyle style = BadgeStyle.NORMAL;

    public final void setTitle(CharSequence title) {
        MaterialTextView buttonTitle = (MaterialTextView) findCachedViewById(ResourceIds.buttonTitle);
        Intrinsics.checkNotNullExpressionValue(buttonTitle, "buttonTitle");
        buttonTitle.setText(title);
    }

    // With the setter, Kotlin callers read and write it as the `title` property.
    public final CharSequence getTitle() {
        // Assumes the inflated layout contains buttonTitle, as the setters do.
        return ((MaterialTextView) findCachedViewById(ResourceIds.buttonTitle)).getText();
    }

    /**
     * Overload that takes a string resource id; TextView resolves the text from titleId.
     */
    public final void setTitle(int titleId) {
        MaterialTextView buttonTitle = (MaterialTextView) findCachedViewById(ResourceIds.buttonTitle);
        buttonTitle.setText(titleId);
    }

    public final void setTitleColor(int color) {
        MaterialTextView buttonTitle = (MaterialTextView) findCachedViewById(ResourceIds.buttonTitle);
        buttonTitle.setTextColor(color);
    }

    public final void setTitleStyle(int titleAppearance) {
        MaterialTextView buttonTitle = (MaterialTextView) findCachedViewById(ResourceIds.buttonTitle);
        buttonTitle.setTextAppearance(titleAppearance);
    }

    public final void setLeftIcon(Drawable drawable) {
        GradientIconView buttonIconLeft = (GradientIconView) findCachedViewById(ResourceIds.buttonIconLeft);
        buttonIconLeft.setImageDrawable(drawable);
        GradientIconView buttonIconLeft1 = (GradientIconView) findCachedViewById(ResourceIds.buttonIconLeft);
        Intrinsics.checkNotNullExpressionValue(buttonIconLeft1, "buttonIconLeft");
        // 0 is View.VISIBLE and 8 is View.GONE. A null drawable removes the icon from the layout
        // instead of leaving an empty slot.
        buttonIconLeft1.setVisibility(drawable != null ? 0 : 8);
    }

    public final void setRightIcon(Drawable drawable) {
        GradientIconView buttonIconRight = (GradientIconView) findCachedViewById(ResourceIds.buttonIconRight);
        buttonIconRight.setImageDrawable(drawable);
        GradientIconView buttonIconRight1 = (GradientIconView) findCachedViewById(ResourceIds.buttonIconRight);
        Intrinsics.checkNotNullExpressionValue(buttonIconRight1, "buttonIconRight");
        // The right icon follows the same rule: null hides it.
        buttonIconRight1.setVisibility(drawable != null ? 0 : 8);
    }

    public final void setIconsColor(int color) {
        // -1 is the "no colour" value the constructor passes when the attribute is missing. Opaque
        // white, whose ARGB int 0xFFFFFFFF equals -1, also leaves both tints unchanged.
        if (color != -1) {
            GradientIconView buttonIconLeft = (GradientIconView) findCachedViewById(ResourceIds.buttonIconLeft);
            buttonIconLeft.setImageTintList(ColorStateList.valueOf(color));

            GradientIconView buttonIconRight = (GradientIconView) findCachedViewById(ResourceIds.buttonIconRight);
            buttonIconRight.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public final void setButtonBackground(Drawable drawable) {
        LinearLayout buttonContainer = (LinearLayout) findCachedViewById(ResourceIds.buttonContainer);
        Intrinsics.checkNotNullExpressionValue(buttonContainer, "buttonContainer");
        buttonContainer.setBackground(drawable);
    }

    public final void setCaption(CharSequence caption) {
        MaterialTextView buttonCaption = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        // Every caption accessor checks for a missing buttonCaption and does nothing when it is
        // absent.
        if (buttonCaption != null)
            buttonCaption.setText(caption);

        MaterialTextView buttonCaption1 = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        if (buttonCaption1 != null)
            ViewKt.setVisible(buttonCaption1, caption != null && caption.length() > 0);
    }

    // With the setter, Kotlin callers read and write it as the `caption` property.
    public final CharSequence getCaption() {
        MaterialTextView buttonCaption = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        // Returns null when the layout has no caption view.
        return buttonCaption != null ? buttonCaption.getText() : null;
    }

    /**
     * Unlike the CharSequence overload, this one leaves visibility untouched, so a caption hidden
     * earlier stays hidden.
     */
    public final void setCaption(int captionId) {
        MaterialTextView buttonCaption = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        if (buttonCaption != null)
            buttonCaption.setText(captionId);
    }

    public final void setCaptionColor(int color) {
        MaterialTextView buttonCaption = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        if (buttonCaption != null)
            buttonCaption.setTextColor(color);
    }

    public final void setCaptionStyle(int captionAppearance) {
        MaterialTextView buttonCaption = (MaterialTextView) findCachedViewById(ResourceIds.buttonCaption);
        if (buttonCaption != null)
            buttonCaption.setTextAppearance(captionAppearance);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Provisional defaults of 16dp resting elevation and 8dp for the animation. Both are
        // recomputed below once the attributes have been read.
        setDefaultElevation(ViewUtilsKt.dpToPx(16));
        setDefaultElevationAnimation(ViewUtilsKt.dpToPx(8));
        // The numeric indexes below are positions in Styleable.ButtonView. The array stays in use
        // until recycle() is called after the last read.
        TypedArray styleableAttributesArray = context.obtainStyledAttributes(attrs, Styleable.ButtonView);
        Intrinsics.checkNotNullExpressionValue(styleableAttributesArray, "context.obtainStyledAttr\u2026, R.styleable.ButtonView)");

        // Codes 0 to 5 map to NORMAL through CAPTION. A missing attribute (-1) or any other code
        // keeps NORMAL.
        int style1 = styleableAttributesArray.getInt(6, -1);
        BadgeStyle style2 = null;
        switch (style1)
        {
            case 0:
                style2 = BadgeStyle.NORMAL;
                break;
            case 1:
                style2 = BadgeStyle.ROUNDED;
                break;
            case 2:
                style2 = BadgeStyle.SMALL;
                break;
            case 3:
                style2 = BadgeStyle.TINY;
                break;
            case 4:
                style2 = BadgeStyle.ALERT;
                break;
            case 5:
                style2 = BadgeStyle.CAPTION;
                break;
        }
        if (style2 != null)
            this.style = style2;

        int layoutId;
        // Ordinal 0, and any ordinal without a case, falls to view_button. A new BadgeStyle
        // constant with no case here therefore gets the normal layout.
        switch (style.ordinal())
        {
            default:
                layoutId = R.layout.view_button;
                break;
            case 1:
                layoutId = R.layout.view_button_rounded;
                break;
            case 2:
                layoutId = R.layout.view_button_small;
                break;
            case 3:
                layoutId = R.layout.view_button_tiny;
                break;
            case 4:
                layoutId = R.layout.view_button_alert;
                break;
            case 5:
                layoutId = R.layout.view_button_caption;
                break;
        }
        // Inflation must come before the setters below, because each of them looks up children of
        // this layout.
        FrameLayout.inflate(context, layoutId, this);

        // A missing title attribute gives null, which shows empty text. A missing caption gives
        // null, which hides the caption.
        setTitle(styleableAttributesArray.getString(10));
        setCaption(styleableAttributesArray.getString(1));

        // The background is replaced only when the attribute is set; otherwise the layout's own
        // background stays.
        Drawable background = styleableAttributesArray.getDrawable(0);
        if (background != null)
            setButtonBackground(background);

        // Missing icon attributes give null drawables, which hide those icon views.
        setLeftIcon(styleableAttributesArray.getDrawable(8));
        setRightIcon(styleableAttributesArray.getDrawable(9));

        // The text appearance is always applied, defaulting to bold Title2. An explicit colour is
        // applied after it and only when the attribute exists, so it takes precedence over any
        // colour the appearance sets.
        setTitleStyle(styleableAttributesArray.getResourceId(12, R.style.AppTheme_Text_Title2_Default_Bold));
        if (styleableAttributesArray.hasValue(11))
            setTitleColor(styleableAttributesArray.getColor(11, ContextCompat.getColor(context, R.color.primaryDefault)));

        setCaptionStyle(styleableAttributesArray.getResourceId(3, R.style.AppTheme_Text_Footnote_Default_Regular));
        if (styleableAttributesArray.hasValue(2))
            setCaptionColor(styleableAttributesArray.getColor(2, ContextCompat.getColor(context, R.color.primaryDefault)));

        // Reads -1 when the attribute is missing, which setIconsColor treats as no tint.
        int iconsColor = styleableAttributesArray.getColor(7, -1);
        setIconsColor(iconsColor);

        styleableAttributesArray.getBoolean(5, true);
        // An elevation attribute replaces the 16dp default; getDimension returns it in pixels.
        setDefaultElevation(styleableAttributesArray.getDimension(4, getDefaultElevation()));

        // Pressed elevation is capped at 8dp
        float animValue = 0f;
        // For example, a 24dp resting elevation gives 8dp, 4dp gives 4dp, and 0 or less gives 0.
        if (getDefaultElevation() > ViewUtilsKt.dpToPx(8f)) {
            animValue = ViewUtilsKt.dpToPx(8f);
        } else if (getDefaultElevation() <= ViewUtilsKt.dpToPx(8f) && getDefaultElevation() > 0f) {
            animValue = getDefaultElevation();
        }

        setDefaultElevationAnimation(animValue);

        styleableAttributesArray.recycle();
        // Applies the final resting elevation after the attribute array has been recycled.
        setElevation(getDefaultElevation());

        // ROUNDED uses a fixed 56dp square and TINY a fixed 16dp square, whatever the view's
        // measured size. NORMAL, SMALL, ALERT and CAPTION follow the view's width and height. All
        // shapes share a 128dp radius, which is more than half of either fixed side.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                switch (style.ordinal())
                {
                    case 1:
                        Rect rect1 = new Rect(0, 0, ViewUtilsKt.dpToPxInt(56), ViewUtilsKt.dpToPxInt(56));
                        outline.setRoundRect(rect1, ViewUtilsKt.dpToPx(128));
                        break;
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                        Rect rect2 = new Rect(0, 0, view.getWidth(), view.getHeight());
                        outline.setRoundRect(rect2, ViewUtilsKt.dpToPx(128));
                        break;
                    case 3:
                        Rect rect3 = new Rect(0, 0, ViewUtilsKt.dpToPxInt(16), ViewUtilsKt.dpToPxInt(16));
                        outline.setRoundRect(rect3, ViewUtilsKt.dpToPx(128));
                        break;
                }
            }
        });
    }

    /**
     * Same lazy map from id to view as the other views use: a null result is stored but retried on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
