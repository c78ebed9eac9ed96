/*
 * Holds one immutable statistic entry: a title and a display value, both required non-null, plus
 * an int icon, an optional gradient preset and an icon colour. The full constructor applies a
 * default-argument mask, and the four-argument one delegates to it. equals, hashCode and toString
 * all use the same five fields in declaration order.
 */
package app.model.stats;

import app.model.GradientPreset;

import kotlin.jvm.internal.Intrinsics;

public final class Statistic {

    public final String title;
    public final String value;
    public final int icon;
    public final GradientPreset iconGradient;
    public final Integer iconColor;

    public Statistic(String title, String value, int icon, GradientPreset iconGradient, Integer iconColor, int defaults) {
        // Both checks run before any field is assigned, so a null title or value stops
        // construction.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        // Kotlin default-argument mask: bit 8 marks an omitted iconGradient; iconColor always falls back to null.
        GradientPreset gradient = (defaults & 8) != 0 ? null : iconGradient;

        this.title = title;
        this.value = value;
        this.icon = icon;
        this.iconGradient = gradient;
        this.iconColor = null;
    }

    public Statistic(String title, String value, int icon, GradientPreset iconGradient) {
        // Mask 16 leaves bit 8 clear (16 & 8 = 0), so the given iconGradient is kept; a mask of 24
        // would set it to null.
        this(title, value, icon, iconGradient, null, 16);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Statistic) {
                Statistic other = (Statistic) o;
                // Intrinsics.areEqual treats two nulls as equal, so two entries with no gradient
                // and no colour compare equal when the other fields match.
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.value, other.value) && this.icon == other.icon && Intrinsics.areEqual(this.iconGradient, other.iconGradient) && Intrinsics.areEqual(this.iconColor, other.iconColor)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Combines the fields with the usual 31 multiplier, in the same order as equals, mapping
        // null to 0, so equal entries always give equal hashes.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String value = this.value;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.icon) * 31;
        GradientPreset iconGradient = this.iconGradient;
        result = (result + (iconGradient != null ? iconGradient.hashCode() : 0)) * 31;
        Integer iconColor = this.iconColor;
        return result + (iconColor != null ? iconColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Statistic(title=");
        builder.append(this.title);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", iconGradient=");
        builder.append(this.iconGradient);
        builder.append(", iconColor=");
        builder.append(this.iconColor);
        builder.append(')');
        return builder.toString();
    }

}
