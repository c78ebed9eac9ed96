/*
 * Holds a checkbox row's int title, checked flag and click callback, with equality, hashing and
 * string form that cover all three fields.
 */
package app.billing;

import app.model.ComponentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checkbox row.
 *
 * @property title Row title
 * @property isSelected Whether or not the checkbox is checked
 * @property onRowClicked Action to execute when clicked on this row
 */
public final class RowCheckBox extends Row {

    public int title;
    public boolean isSelected;
    /**
     * May be null: hashCode uses 0 for null. Equality compares callbacks with Intrinsics.areEqual,
     * so two rows that hold different lambda instances are unequal unless the callback overrides
     * equals.
     */
    public Function0<Unit> onRowClicked;

    public RowCheckBox(int title, boolean isSelected, Function0<Unit> onRowClicked) {
        super(ComponentType.CHECKBOX);
        this.title = title;
        this.isSelected = isSelected;
        this.onRowClicked = onRowClicked;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a RowCheckBox
        // whose title, flag and callback all match.
        if (this != other) {
            if (other instanceof RowCheckBox) {
                final RowCheckBox that = (RowCheckBox) other;
                if (this.title == that.title
                        && this.isSelected == that.isSelected
                        && Intrinsics.areEqual(this.onRowClicked, that.onRowClicked)) {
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
        // Folds the fields with multiplier 31. For example, title 5, checked and a null callback
        // give (5*31+1)*31+0 = 4836.
        key = 31 * key
                + (this.isSelected ? 1 : 0);
        final Function0<Unit> onRowClicked = this.onRowClicked;
        key = 31 * key
                + (onRowClicked != null ? onRowClicked.hashCode() : 0);
        return key;
    }

    @Override
    public String toString() {
        return "RowCheckBox(title=" + this.title + ", isSelected=" + this.isSelected + ", onRowClicked=" + this.onRowClicked + ")";
    }
}
