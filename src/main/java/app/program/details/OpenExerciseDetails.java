/*
 * Tap callback for a row that opens the exercise details screen for one program exercise, started
 * from the details fragment.
 */
package app.program.details;

import android.content.Context;

import androidx.fragment.app.Fragment;

import fr.ralvonix.qoach.view.exercise.activity.ExerciseDetailsActivity;

import app.model2.Exercise;
import app.model2.ProgramExercise;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenExerciseDetails extends Lambda<Unit> implements Function0<Unit> {
    public final ProgramExercise programExercise;
    public final UpdateUiCoroutine coroutine;

    @Override
    public Unit invoke() {
        Fragment fragment = this.coroutine.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        Context context = fragment.requireContext();
        Exercise exercise = this.programExercise.getExercise();
        String exerciseId;
        // A missing exercise or a missing id falls back to an empty string, so the activity is
        // still started instead of the call failing on null.
        if (exercise == null || (exerciseId = exercise.getId()) == null) {
            exerciseId = "";
        }
        fragment.startActivity(ExerciseDetailsActivity.createIntent(context, exerciseId));
        return Unit.INSTANCE;
    }

    public OpenExerciseDetails(ProgramExercise programExercise, UpdateUiCoroutine coroutine) {
        super(0);
        this.programExercise = programExercise;
        this.coroutine = coroutine;
    }
}
