/*
 * Moves a WorkoutActivity's session: codes 0 and 1 both apply the EXERCISE state, code 2 calls
 * advanceState, and other codes throw NullPointerException.
 */
package unnamed;

import app.model.SessionState;
import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkoutStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public WorkoutStateAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // EXERCISE is read once up front and shared by codes 0 and 1, which behave identically.
        SessionState sessionState = SessionState.EXERCISE;
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                WorkoutActivity.applyState((WorkoutActivity) this.target, sessionState);
                return Unit.INSTANCE;
            } else if (i == 2) {
                WorkoutActivity.advanceState((WorkoutActivity) this.target);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            WorkoutActivity.applyState((WorkoutActivity) this.target, sessionState);
            return Unit.INSTANCE;
        }
    }
}
