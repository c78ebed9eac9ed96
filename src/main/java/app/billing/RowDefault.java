/*
 * Models a default row with an int title, a text value, enabled and disclosure flags, an optional
 * right icon with a gradient, and a click callback. The constructor reads a bit mask that replaces
 * some passed arguments with fixed defaults before it stores them. Equality, hashing and toString
 * cover all seven fields.
 */
package app.billing;

import android.graphics.drawable.Drawable;

import app.model.ComponentType;
import app.model.GradientPreset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default settings row view, composed by a title and a value (optional).
 *
 * @param title Title of the row
 * @param value Value of the row, if any
 * @param isEnabled Enabled property
 * @param showDisclosure Show disclosure icon
 * @param rightIcon Icon on the right
 * @param rightIconGradient Gradient of the icon
 * @param onRowClicked Action to execute on click
 */
public final class RowDefault extends Row {
    public int title;
    public String value;
    public boolean isEnabled;
    public boolean showDisclosure;
    public Drawable rightIcon;
    public GradientPreset rightIconGradient;
    public Function0<Unit> onRowClicked;

    /**
     * paramsMask bits: 2 forces value to an empty string, 4 forces isEnabled to true, 8 forces
     * showDisclosure to false and 0x40 forces onRowClicked to null; other bits are not read. For
     * example, mask 0x0A (2|8) stores an empty value and showDisclosure false, but keeps isEnabled
     * and the callback as passed.
     */
    public RowDefault(int title, String value, boolean isEnabled, boolean showDisclosure, Drawable rightIcon, GradientPreset rightIconGradient, Function0 onRowClicked, int paramsMask) {
        super(ComponentType.DEFAULT);
        if ((paramsMask & 2) != 0) value = "";
        isEnabled = (paramsMask & 4) == 0 ? isEnabled : true;
        showDisclosure = (paramsMask & 8) == 0 ? showDisclosure : false;
        onRowClicked = (paramsMask & 0x40) == 0 ? onRowClicked : null;
        // This check runs after the mask step, so a null value fails only when bit 2 is clear.
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
        this.isEnabled = isEnabled;
        this.showDisclosure = showDisclosure;
        this.rightIcon = rightIcon;
        this.rightIconGradient = rightIconGradient;
        this.onRowClicked = onRowClicked;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowDefault) {
                final RowDefault that = (RowDefault) other;
                if (this.title == that.title && Intrinsics.areEqual(this.value, that.value) && this.isEnabled == that.isEnabled && this.showDisclosure == that.showDisclosure && Intrinsics.areEqual(this.rightIcon, that.rightIcon) && Intrinsics.areEqual(this.rightIconGradient, that.rightIconGradient) && Intrinsics.areEqual(this.onRowClicked, that.onRowClicked)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int key = this.title;
        final String value = this.value;
        // Folds the seven fields in declaration order with multiplier 31, using 0 for nulls and 1
        // or 0 for the flags, so it reads the same fields that equals compares.
        key = 31 * (31 * (31 * (31 * (31 * (31 * key + (value != null ? value.hashCode() : 0))
                + (this.isEnabled ? 1 : 0))
                + (this.showDisclosure ? 1 : 0))
                + (this.rightIcon != null ? this.rightIcon.hashCode() : 0))
                + (this.rightIconGradient != null ? this.rightIconGradient.hashCode() : 0))
                + (this.onRowClicked != null ? this.onRowClicked.hashCode() : 0);
        return key;
    }

    @Override
    public String toString() {
        return "RowDefault(title=" + this.title + ", value=" + this.value + ", isEnabled=" + this.isEnabled + ", showDisclosure=" + this.showDisclosure + ", rightIcon=" + this.rightIcon + ", rightIconGradient=" + this.rightIconGradient + ", onRowClicked=" + this.onRowClicked + ")";
    }
}
