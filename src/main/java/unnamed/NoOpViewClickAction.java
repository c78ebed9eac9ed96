/*
 * Supplies a one-argument Kotlin callback taking a View that does nothing and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * These are shared instances for codes 0 and 1, and both behave identically.
     */
    public static final NoOpViewClickAction EMPTY_FIRST = new NoOpViewClickAction(0);
    public static final NoOpViewClickAction EMPTY_SECOND = new NoOpViewClickAction(1);
    public final int action;

    public NoOpViewClickAction(int action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.action;
        if (i == 0) {
            return Unit.INSTANCE;
        } else if (i == 1) {
            return Unit.INSTANCE;
        } else {
            // Codes other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }
}
