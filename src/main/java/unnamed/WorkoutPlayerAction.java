/*
 * Drives a WorkoutActivity from player callbacks: code 0 skips ahead, code 1 stops the workout and
 * code 2 completes it. Each calls one of the activity's static helpers, and other codes throw
 * NullPointerException.
 */
package unnamed;

import app.ResourceIds;
import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkoutPlayerAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public WorkoutPlayerAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        if (i == 0) {
            ((CharacterPlayerView) ((WorkoutActivity) this.target).findCachedView(ResourceIds.workoutPlayerView)).pause();
            WorkoutActivity workoutActivity = (WorkoutActivity) this.target;
            // The character view is paused and skipRequested is set before advanceState, so the
            // advance runs with the skip flag already raised.
            workoutActivity.skipRequested = true;
            WorkoutActivity.advanceState(workoutActivity);
            return Unit.INSTANCE;
        } else if (i == 1) {
            WorkoutActivity.stopWorkout((WorkoutActivity) this.target);
            return Unit.INSTANCE;
        } else if (i == 2) {
            WorkoutActivity.completeWorkout((WorkoutActivity) this.target);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
