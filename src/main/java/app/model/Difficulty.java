/*
 * Three difficulty tiers that getLevel maps to the numbers 1 to 3.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Difficulty {
    BEGINNER, INTERMEDIATE, ADVANCED;
    public static final Companion Companion = new Companion(null);

    /**
     * Chosen by ordinal, so BEGINNER gives 1, INTERMEDIATE 2 and ADVANCED 3. Reordering the
     * constants changes the levels, and no declared constant reaches the throw.
     */
    public final int getLevel() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 1;
        }
        if (ordinal == 1) {
            return 2;
        }
        if (ordinal == 2) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
