/*
 * A pill-shaped tag view that inflates its own layout and reads its title, icon, colours,
 * disclosure arrow, background and elevation from XML attributes. The tagFormat property restyles
 * the title, container background and elevation for each ActivityState. The outline provider reads
 * tagFormat to decide the shadow shape. All child lookups go through getCachedView, which memoises
 * findViewById results. The layout must be inflated before tagFormat or any setter touches a
 * child.
 */
package fr.ralvonix.qoach.util.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ResourceIds
import app.Styleable
import app.model.ActivityState
import app.model.GradientPreset
import app.billing.TouchableLayout
import com.google.android.material.textview.MaterialTextView
import fr.ralvonix.qoach.R

class TagView : TouchableLayout {

    /**
     * Created lazily by getCachedView and keyed by child view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Starts at 4dp; the constructor replaces it with the styled dimension before tagFormat is
     * assigned, so NORMAL picks up the styled value.
     */
    private var tagElevation: Float = dpToPx(4f)

    /**
     * Each branch sets the title text appearance and the container background from resources; the
     * setter always reaches into inflated children.
     */
    var tagFormat: ActivityState = ActivityState.NORMAL
        set(value) {
            field = value
            when (value) {
                ActivityState.NORMAL -> {
                    (getCachedView(ResourceIds.tagTitle) as MaterialTextView)
                        .setTextAppearance(R.style.AppTheme_Text_Caption1_Default_Regular)
                    (getCachedView(ResourceIds.tagContainer) as LinearLayout).background =
                        ContextCompat.getDrawable(context, R.drawable.button_rounded_shade0)
                    // NORMAL is the only format that keeps a raised elevation; INACTIVE and ACTIVE
                    // flatten to 0.
                    elevation = tagElevation
                }
                ActivityState.INACTIVE -> {
                    (getCachedView(ResourceIds.tagTitle) as MaterialTextView)
                        .setTextAppearance(R.style.AppTheme_Text_Caption1_Medium_Regular)
                    (getCachedView(ResourceIds.tagContainer) as LinearLayout).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rectangle_rounded_24_border_faded_stroke
                        )
                    elevation = 0f
                }
                // The colour is set after the text appearance, so shade0 is the final title
                // colour.
                ActivityState.ACTIVE -> {
                    (getCachedView(ResourceIds.tagTitle) as MaterialTextView)
                        .setTextAppearance(R.style.AppTheme_Text_Caption1_Default_Regular)
                    (getCachedView(ResourceIds.tagTitle) as MaterialTextView)
                        .setTextColor(ContextCompat.getColor(context, R.color.shade0))
                    (getCachedView(ResourceIds.tagContainer) as LinearLayout).background =
                        context.getDrawable(R.drawable.rectangle_rounded_24_primary)
                    elevation = 0f
                }
            }
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Must run first, because every later step looks up children inflated here.
        inflate(context, R.layout.view_tag, this)

        defaultElevation = dpToPx(4f)
        defaultElevationAnimation = dpToPx(4f)

        context.obtainStyledAttributes(attrs, Styleable.TagView).apply {

            // Read before tagFormat is assigned, because the tagFormat setter copies tagElevation
            // into elevation for NORMAL.
            tagElevation = getDimension(2, tagElevation)

            // A missing attribute (-1) or an unknown value falls back to NORMAL.
            tagFormat = when (getInt(4, -1)) {
                0 -> ActivityState.NORMAL
                1 -> ActivityState.INACTIVE
                2 -> ActivityState.ACTIVE
                else -> ActivityState.NORMAL
            }

            elevation = tagElevation
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Only NORMAL gets a rounded outline; for other formats getOutline leaves the
                    // outline unchanged.
                    when (tagFormat) {
                        ActivityState.NORMAL -> {
                            // With a 128dp radius, a tag up to 256dp tall has fully rounded ends.
                            outline.setRoundRect(Rect(0, 0, view.width, view.height), dpToPx(128f))
                        }
                        else -> {
                        }
                    }
                }
            }

            val icon = getDrawable(5)
            val iconColor = getColor(6, Color.WHITE)
            val showDisclosure = getBoolean(7, false)
            val disclosureColor = getColor(1, Color.WHITE)

            // A null drawable is ignored by setTagBackground, so the layout's own background
            // stays.
            setTagBackground(getDrawable(0))
            setTitle(getString(8))
            setIcon(icon)
            setIconColor(iconColor)
            (getCachedView(ResourceIds.tagDisclosure) as GradientIconView).visibility =
                if (showDisclosure) View.VISIBLE else View.GONE
            // Pairs with setIcon: the end margin is 4dp beside the disclosure arrow and 12dp
            // without it, just as setIcon sets the start margin for the icon.
            val titleParams =
                (getCachedView(ResourceIds.tagTitle) as MaterialTextView?)?.layoutParams
                        as LinearLayout.LayoutParams
            titleParams.marginEnd = dpToPxInt(if (showDisclosure) 4 else 12)
            (getCachedView(ResourceIds.tagTitle) as MaterialTextView?)?.layoutParams = titleParams
            setDisclosureColor(disclosureColor)

            // Every attribute read must happen before this call.
            recycle()
        }
    }

    fun setDisclosureColor(@ColorInt disclosureColor: Int) {
        (getCachedView(ResourceIds.tagDisclosure) as GradientIconView?)?.clearColorFilter()
        // White means no tint. The filter is cleared first, so white restores the drawable's own
        // colours; any other colour tints it with SRC_IN.
        if (disclosureColor != Color.WHITE) {
            (getCachedView(ResourceIds.tagDisclosure) as GradientIconView?)?.setColorFilter(
                disclosureColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setIcon(icon: Drawable?) {
        // The title's start margin is 4dp when an icon sits beside it and 12dp when the icon is
        // hidden.
        val params = ((getCachedView(ResourceIds.tagTitle) as MaterialTextView?)?.layoutParams
                as LinearLayout.LayoutParams).apply {
            marginStart = dpToPxInt(if (icon != null) 4 else 12)
        }

        if (icon != null) {
            (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.setImageDrawable(icon)
            (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.let {
                it.isVisible = true
            }
            (getCachedView(ResourceIds.tagTitle) as MaterialTextView?)?.layoutParams = params
        } else {
            (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.let {
                it.isVisible = false
            }
            (getCachedView(ResourceIds.tagTitle) as MaterialTextView?)?.layoutParams = params
        }
    }

    fun setIconColor(@ColorInt color: Int) {
        (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.clearColorFilter()
        // Same white-means-untinted rule as setDisclosureColor.
        if (color != Color.WHITE) {
            (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setIconGradient(gradient: GradientPreset?) {
        (getCachedView(ResourceIds.tagIcon) as GradientIconView?)?.setGradient(gradient)
    }

    fun setTagBackground(drawable: Drawable?) {
        // Null leaves the current container background untouched.
        drawable?.let {
            (getCachedView(ResourceIds.tagContainer) as LinearLayout).background = it
        }
    }

    fun setTitle(@StringRes title: Int) {
        (getCachedView(ResourceIds.tagTitle) as MaterialTextView).setText(title)
    }

    fun setTitle(title: CharSequence?) {
        (getCachedView(ResourceIds.tagTitle) as MaterialTextView).text = title
    }

    /**
     * Example: the first call for tagTitle runs findViewById and stores the result, and later
     * calls return the stored view. If the lookup returns null, that null is stored, so the next
     * call searches again.
     */
    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
