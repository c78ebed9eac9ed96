/*
 * Checkbox callback for one exercise row: marks that program exercise done or not done, switches
 * to the reset layout and saves the program together with its exercise order.
 */
package app.program.details;

import app.model2.ProgramExercise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExerciseCheckedListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ProgramExercise programExercise;
    public final UpdateUiCoroutine coroutine;

    @Override
    public Unit invoke(Boolean value) {
        boolean checked = (Boolean) value;
        this.programExercise.setDone(checked);
        ProgramDetailsFragment.updateResetLayout(this.coroutine.fragment, true);
        // Passing true makes saveProgram rebuild the stored exercise list from the adapter rows,
        // so this exercise is written back with its new done flag.
        this.coroutine.fragment.saveProgram(true);
        return Unit.INSTANCE;
    }

    public ExerciseCheckedListener(ProgramExercise programExercise, UpdateUiCoroutine coroutine) {
        super(1);
        this.programExercise = programExercise;
        this.coroutine = coroutine;
    }
}
