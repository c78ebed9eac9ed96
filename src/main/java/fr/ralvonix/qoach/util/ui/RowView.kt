/*
 * Builds a settings-style row whose layout is picked from the row type, then fills its title,
 * value, icons, badge, disclosure and controls from XML attributes or from defaults. Either
 * constructor calls applyAttributes, which reads the attributes, inflates one layout, looks up the
 * child views and applies the values through the same public setters that callers use later. Views
 * missing from the chosen layout stay null, so setters for them do nothing. Stepper, switch,
 * checkbox and container events are forwarded to the nullable callback properties.
 */
package fr.ralvonix.qoach.util.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import fr.ralvonix.qoach.R
import app.model.ComponentType
import app.model.GradientPreset

class RowView : ConstraintLayout {

    /**
     * Each reference is set by findViewById after inflation and stays null when the chosen layout
     * lacks that id, which is why every use below goes through a safe call.
     */
    private var container: ConstraintLayout? = null
    private var title: MaterialTextView? = null
    private var value: MaterialTextView? = null
    private var icon: GradientIconView? = null
    private var rightIcon: GradientIconView? = null
    private var stepper: StepperView? = null
    private var switchView: SwitchMaterial? = null
    private var checkBox: AppCompatImageButton? = null

    private var disclosure: GradientIconView? = null

    private var clickable = false

    /**
     * onRowClicked fires both from the container click listener and from the checkbox button.
     */
    var onRowClicked: (() -> Unit)? = null
    var onMinusClicked: (() -> Unit)? = null
    var onPlusClicked: (() -> Unit)? = null
    var onRowCheckedChange: ((checked: Boolean) -> Unit)? = null
    /**
     * Serves as the default row type for the XML constructor when the type attribute is absent.
     */
    private var type: ComponentType = ComponentType.TITLE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs, type)
    }

    /**
     * The attrs argument is ignored and null goes to both super and applyAttributes, so every
     * styled lookup returns its default: the type int is -1, the when gives null, and
     * customRowViewType is used.
     */
    constructor(context: Context, attrs: AttributeSet?, customRowViewType: ComponentType) : super(context, null) {
        applyAttributes(context, null, customRowViewType)
    }

    /**
     * If the inflated layout has no value view, value?.text is null and toString() returns the
     * text "null".
     */
    fun getValue(): String {
        return value?.text.toString()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defaultType: ComponentType) {
        // Attributes are read by their index within R.styleable.RowView
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RowView)

        // Type codes 0 to 7 map to row types; -1 (attribute absent) or any other number yields
        // null, so defaultType is used.
        val rowViewType = when (typedArray.getInt(13, -1)) {
            0 -> ComponentType.TITLE
            1 -> ComponentType.SUBTITLE
            2 -> ComponentType.DEFAULT
            3 -> ComponentType.STEPPER
            4 -> ComponentType.SWITCH
            5 -> ComponentType.CHECKBOX
            6 -> ComponentType.FOOTNOTE
            7 -> ComponentType.RECOMMENDATION
            else -> null
        }
        type = rowViewType ?: defaultType

        val rowViewTitle = typedArray.getString(12)
        val rowViewValue = typedArray.getString(14)
        val rowViewIcon = typedArray.getDrawable(5)
        val rowViewIconColor = typedArray.getResourceId(6, -1)
        // Gradient codes 0 to 4 map to presets; any other value leaves null, which setIconGradient
        // passes straight to the icon.
        val rowViewIconGradient = when (typedArray.getInt(7, -1)) {
            0 -> GradientPreset.PRIMARY
            1 -> GradientPreset.BLUE
            2 -> GradientPreset.GREEN
            3 -> GradientPreset.YELLOW
            4 -> GradientPreset.RED
            else -> null
        }
        val rowViewRightIcon = typedArray.getDrawable(8)
        val rowViewRightIconColor = typedArray.getResourceId(9, -1)
        val rowViewRightIconGradient = when (typedArray.getInt(10, -1)) {
            0 -> GradientPreset.PRIMARY
            1 -> GradientPreset.BLUE
            2 -> GradientPreset.GREEN
            3 -> GradientPreset.YELLOW
            4 -> GradientPreset.RED
            else -> null
        }
        val rowViewDisclosure = typedArray.getBoolean(11, false)
        val rowViewDisclosureColor = typedArray.getResourceId(4, -1)
        val rowViewBadgeValue = typedArray.getString(2)
        val rowViewBadgeColor = typedArray.getResourceId(0, -1)
        val rowViewBadgeTextColor = typedArray.getResourceId(1, -1)
        clickable = typedArray.getBoolean(3, false)

        // Every later findViewById depends on which layout is inflated here; a type with no branch
        // inflates nothing and all child references stay null.
        when (type) {
            ComponentType.TITLE -> inflate(context, R.layout.view_row_title, this)
            ComponentType.SUBTITLE -> inflate(context, R.layout.view_row_subtitle, this)
            ComponentType.DEFAULT -> inflate(context, R.layout.view_row_default, this)
            ComponentType.STEPPER -> inflate(context, R.layout.view_row_stepper, this)
            ComponentType.SWITCH -> inflate(context, R.layout.view_row_switch, this)
            ComponentType.CHECKBOX -> inflate(context, R.layout.view_row_checkbox, this)
            ComponentType.FOOTNOTE -> inflate(context, R.layout.view_row_footnote, this)
            ComponentType.RECOMMENDATION -> inflate(context, R.layout.view_row_recommendation, this)
            else -> {}
        }
        container = findViewById(R.id.rowContainer)
        title = findViewById(R.id.rowTitle)
        value = findViewById(R.id.rowValue)
        icon = findViewById(R.id.rowIcon)
        rightIcon = findViewById(R.id.rowRightIcon)
        stepper = findViewById(R.id.rowStepper)
        switchView = findViewById(R.id.rowSwitch)
        checkBox = findViewById(R.id.rowCheckbox)
        disclosure = findViewById(R.id.rowDisclosure)

        // The setters run only after the lookups above, since they act on the found views; the -1
        // resource ids are filtered inside each setter.
        setTitle(rowViewTitle)
        setValue(rowViewValue)
        setIcon(rowViewIcon)
        setIconColorRes(rowViewIconColor)
        setIconGradient(rowViewIconGradient)
        setRightIcon(rowViewRightIcon)
        setRightIconColorRes(rowViewRightIconColor)
        setRightIconGradient(rowViewRightIconGradient)
        disclosure?.let { it.isVisible(rowViewDisclosure) }
        // The check avoids clearing a color filter the layout may already set when no disclosure
        // color is given.
        if (rowViewDisclosureColor != -1) {
            setDisclosureColorRes(rowViewDisclosureColor)
        }
        setBadgeValue(rowViewBadgeValue)
        setBadgeColorRes(rowViewBadgeColor)
        setBadgeTextColorRes(rowViewBadgeTextColor)

        // Each lambda reads the callback property when the event happens, so callbacks assigned
        // after construction still receive events.
        stepper?.onMinusClickCallback = { onMinusClicked?.invoke() }
        stepper?.onPlusClickCallback = { onPlusClicked?.invoke() }
        switchView?.setOnCheckedChangeListener { _, isChecked -> onRowCheckedChange?.invoke(isChecked) }
        checkBox?.setOnClickListener { onRowClicked?.invoke() }

        setRowClickable(clickable)
        // Recycled last, once every attribute has been read.
        typedArray.recycle()
    }

    /**
     * -1 means no color was given and leaves the badge tint unchanged; the badge is looked up on
     * each call rather than kept in a field.
     */
    fun setBadgeColorRes(@ColorRes color: Int) {
        if (color != -1) {
            val rowBadge = findViewById<com.google.android.material.textview.MaterialTextView>(R.id.rowBadge)
            rowBadge?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }
    }

    fun setBadgeTextColorRes(@ColorRes color: Int) {
        if (color != -1) {
            val rowBadge = findViewById<com.google.android.material.textview.MaterialTextView>(R.id.rowBadge)
            rowBadge?.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * A null or empty value hides the badge; any other text is shown.
     */
    fun setBadgeValue(value: String?) {
        if (value != null && value.isNotEmpty()) {
            val rowBadge = findViewById<com.google.android.material.textview.MaterialTextView>(R.id.rowBadge)
            rowBadge?.text = value
            findViewById<com.google.android.material.textview.MaterialTextView>(R.id.rowBadge)?.isVisible(true)
        } else {
            findViewById<com.google.android.material.textview.MaterialTextView>(R.id.rowBadge)?.isVisible(false)
        }
    }

    /**
     * Changing the switch state triggers its listener and so onRowCheckedChange, while selecting
     * the checkbox button does not.
     */
    fun setCheckValue(value: Boolean) {
        switchView?.isChecked = value
        checkBox?.isSelected = value
    }

    /**
     * The filter is cleared first, so passing -1 removes an earlier tint instead of keeping it.
     */
    fun setDisclosureColorRes(@ColorRes color: Int) {
        disclosure?.clearColorFilter()
        if (color != -1) {
            disclosure?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (title == null) return
        title?.setTextAppearance(if (enabled) R.style.AppTheme_Text_Callout_Default_Regular else R.style.AppTheme_Text_Callout_Medium_Regular)
    }

    /**
     * The title's start margin follows the icon: 8 is passed to dpToPxInt when a drawable is shown
     * and 16 when the icon is hidden.
     */
    fun setIcon(drawable: Drawable?) {
        val layoutParams = (title?.layoutParams as LayoutParams)
        if (drawable != null) {
            icon?.setImageDrawable(drawable)
        }
        icon?.isVisible(drawable != null)
        val marginStart = if (drawable != null) {
            8
        } else {
            16
        }
        layoutParams.setMarginStart(dpToPxInt(marginStart))
        title?.layoutParams = layoutParams
    }

    /**
     * The same clear-then-apply rule as setDisclosureColorRes: -1 leaves the icon with no color
     * filter.
     */
    fun setIconColorRes(@ColorRes color: Int) {
        icon?.clearColorFilter()
        if (color != -1) {
            icon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setIconGradient(gradientPreset: GradientPreset?) {
        icon?.setGradient(gradientPreset)
    }

    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) {
            rightIcon?.setImageDrawable(drawable)
        }
        rightIcon?.isVisible(drawable != null)
    }

    fun setRightIconColorRes(@ColorRes color: Int) {
        rightIcon?.clearColorFilter()
        if (color != -1) {
            rightIcon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setRightIconGradient(gradientPreset: GradientPreset?) {
        rightIcon?.setGradient(gradientPreset)
    }

    /**
     * A listener is installed only when value is true. Clicks on a disabled row are ignored. On a
     * SWITCH row a click calls onRowClicked and then flips the switch, which makes the switch
     * listener report the new state to onRowCheckedChange.
     */
    fun setRowClickable(value: Boolean) {
        if (value) {
            container?.setOnClickListener {
                if (!isEnabled) return@setOnClickListener
                onRowClicked?.invoke()
                if (type == ComponentType.SWITCH) {
                    val newValue = switchView?.isChecked
                    if (newValue != null) {
                        switchView?.isChecked =  !newValue
                    }
                }
            }
        }
    }

    /**
     * onRowCheckedChange is invoked on every call, even when the selected state does not change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        checkBox?.isSelected = isSelected
        onRowCheckedChange?.invoke(isSelected)
    }

    fun setTitle(value: Int) {
        title?.setText(value)
    }

    fun setTitle(value: String?) {
        title?.text = value
    }

    fun setValue(value: String?) {
        this.value?.text = value
    }
}
