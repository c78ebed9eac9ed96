/*
 * Holds a recommendation row's text, icon int, color int and divider flag, and passes a null type
 * and mask 1 to the base row. Equality, hashing and string form cover all four fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for a recommendation.
 *
 * @param recommendation Recommendation to display
 * @param icon Icon id
 * @param colorRes Icon color id
 * @param showDivider Divider will be displayed if true
 */
public final class RowRecommendation extends Row {

    public String recommendation;
    public int icon;
    public int colorRes;
    public boolean showDivider;

    public RowRecommendation(String recommendation, int icon, int colorRes, boolean showDivider) {
        // Unlike the checkbox, default, footnote and stepper rows, this row passes no
        // ComponentType to the base row.
        super(null, 1);
        Intrinsics.checkNotNullParameter(recommendation, "recommendation");
        this.recommendation = recommendation;
        this.icon = icon;
        this.colorRes = colorRes;
        this.showDivider = showDivider;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowRecommendation) {
                final RowRecommendation that = (RowRecommendation) other;
                if (Intrinsics.areEqual(this.recommendation, that.recommendation) && this.icon == that.icon && this.colorRes == that.colorRes && this.showDivider == that.showDivider) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the text's hash h and folds in icon, colorRes and the flag with multiplier
        // 31. For example, icon 2, colorRes 3 and a shown divider give ((31h+2)*31+3)*31+1 =
        // 29791h + 2016.
        int key = this.recommendation != null ? this.recommendation.hashCode() : 0;
        key = 31 * key
                + this.icon;
        key = 31 * key
                + this.colorRes;
        key = 31 * key
                + (this.showDivider ? 1 : 0);
        return key;
    }

    @Override
    public String toString() {
        return "RowRecommendation(recommendation=" + this.recommendation + ", icon=" + this.icon + ", colorRes=" + this.colorRes + ", showDivider=" + this.showDivider + ")";
    }
}
