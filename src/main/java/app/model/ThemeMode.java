/*
 * Theme choices that getNightMode converts into integer night-mode codes.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ThemeMode {
    LIGHT, AUTO, DARK;

    public static final Companion Companion = new Companion(null);

    /**
     * Chosen by ordinal: LIGHT gives 1, AUTO -1 and DARK 2. Reordering the constants would change
     * the codes returned.
     */
    public final int getNightMode() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 1;
        }
        if (ordinal == 1) {
            return -1;
        }
        if (ordinal == 2) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
