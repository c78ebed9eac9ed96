package app.program.details;

import app.model2.ProgramExercise;

import y.k;
import y.o.b.l;
import y.o.c.i;

/**
 * Stores the checked state, then switches to the reset layout.
 */
public final class ExerciseCheckedListener extends i implements l<Boolean, k> {
    public final ProgramExercise programExercise;
    public final UpdateUiCoroutine coroutine;

    @Override
    public Object f(Object value) {
        boolean checked = (Boolean) value;
        this.programExercise.setDone(checked);
        ProgramDetailsFragment.updateResetLayout(this.coroutine.fragment, true);
        // Passes true, so exercise indices are rewritten in the current row order.
        this.coroutine.fragment.saveProgram(true);
        return k.a;
    }

    public ExerciseCheckedListener(ProgramExercise programExercise, UpdateUiCoroutine coroutine) {
        super(1);
        this.programExercise = programExercise;
        this.coroutine = coroutine;
    }
}
