/*
 * Gradient presets, each pairing the start and end colour resource ids of a gradient.
 */
package app.model;

import fr.ralvonix.qoach.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GradientPreset {
    PRIMARY(R.color.gradientPrimaryFrom, R.color.gradientPrimaryTo),
    BLUE(R.color.gradientInfoFrom, R.color.gradientInfoTo),
    GREEN(R.color.gradientValidFrom, R.color.gradientValidTo),
    YELLOW(R.color.gradientWarningFrom, R.color.gradientWarningTo),
    RED(R.color.gradientInvalidFrom, R.color.gradientInvalidTo);

    public static final Companion Companion = new Companion(null);
    /**
     * Both fields are resource ids rather than colour values, so they must be resolved through a
     * Context before drawing. They are public and non-final, so any write changes the preset
     * everywhere it is read.
     */
    public int fromColorRes;
    public int toColorRes;

    GradientPreset(int fromColorRes, int toColorRes) {
        this.fromColorRes = fromColorRes;
        this.toColorRes = toColorRes;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
