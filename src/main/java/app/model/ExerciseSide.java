/*
 * Exercise sides, where getSideLabel turns LEFT or RIGHT into a localized label.
 */
package app.model;

import android.content.Context;

import fr.ralvonix.qoach.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ExerciseSide {
    NORMAL, LEFT, RIGHT;

    public static final Companion Companion = new Companion(null);

    /**
     * Ordinal 1 (LEFT) and 2 (RIGHT) read string resources through context. NORMAL returns an
     * empty string without using context.
     */
    public final String getSideLabel(Context context) {
        int ordinal = ordinal();
        if (ordinal != 1) {
            return ordinal != 2 ? "" : context.getString(R.string.common_right_side);
        }
        return context.getString(R.string.common_left_side);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
