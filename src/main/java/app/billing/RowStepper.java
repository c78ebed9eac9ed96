/*
 * Holds a stepper row: title and value strings plus minus and plus callbacks, with equality,
 * hashing and string form over all four fields. The value is the only field with its own setter,
 * and that setter rejects null.
 */
package app.billing;

import app.model.ComponentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row with a title and a stepper class.
 *
 * @param value String that will be displayed where the count is
 * @param onMinusClicked Method to execute when the minus button is clicked
 * @param onPlusClicked Method to execute when the plus button is clicked
 */
public final class RowStepper extends Row {

    public String title;
    public String value;
    public Function0<Unit> onMinusClicked;
    public Function0<Unit> onPlusClicked;

    /**
     * Title and value must not be null; the callbacks may be null and are stored as given.
     */
    public RowStepper(String title, String value, Function0 onMinusClicked, Function0 onPlusClicked, int paramsMask) {
        super(ComponentType.STEPPER);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
        this.onMinusClicked = onMinusClicked;
        this.onPlusClicked = onPlusClicked;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowStepper) {
                final RowStepper that = (RowStepper) other;
                if (Intrinsics.areEqual(this.title, that.title)
                        && Intrinsics.areEqual(this.value, that.value)
                        && Intrinsics.areEqual(this.onMinusClicked, that.onMinusClicked)
                        && Intrinsics.areEqual(this.onPlusClicked, that.onPlusClicked)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String title = this.title;
        int key;
        // The title's hash t is multiplied by 31 before the value is added; the expression below
        // then folds in the value and both callbacks. For example, value hash v with both
        // callbacks null gives 31*(31*(31t+v)) = 961*(31t+v).
        key = (title != null ? title.hashCode() : 0) * 31;
        final String value = this.value;
        key = 31 * (31 * (key
                + (value != null ? value.hashCode() : 0))
                + (this.onMinusClicked != null ? this.onMinusClicked.hashCode() : 0))
                + (this.onPlusClicked != null ? this.onPlusClicked.hashCode() : 0);
        return key;
    }

    @Override
    public String toString() {
        return "RowStepper(title=" + this.title + ", value=" + this.value + ", onMinusClicked=" + this.onMinusClicked + ", onPlusClicked=" + this.onPlusClicked + ")";
    }

    /**
     * Changes the shown value in place. Because equals and hashCode read the value, a row changed
     * this way while it sits in a hashed collection can no longer be found under its old hash.
     */
    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
