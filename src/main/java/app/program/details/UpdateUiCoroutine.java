/*
 * Builds the rows of the program details list, then asks the main thread to refresh the adapter.
 * Rows are appended to the fragment's items in a fixed order: the image, the about text, the two
 * duration steppers, then one row per enabled exercise, separated by spacers and titles. Each
 * stepper and exercise row gets a callback holding this coroutine, through which it reaches the
 * fragment to save changes.
 */
package app.program.details;

import app.billing.RowSpacer;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.model2.ProgramExerciseOrderComparator;
import app.program.adapter.ExerciseRow;
import app.program.adapter.ProgramImageRow;
import app.program.adapter.StepperRow;
import app.program.adapter.TextRow;
import app.program.adapter.TitleRow;

import fr.ralvonix.qoach.R;

import java.util.ArrayList;

import io.realm.RealmList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(
        c = "fr.ralvonix.qoach.view.program.fragment.ProgramDetailsFragment$updateUI$1",
        f = "ProgramDetailsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateUiCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope coroutineScope;
    public final ProgramDetailsFragment fragment;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a fresh instance bound to the given scope and runs its body at once; the body
        // has no suspension point, so it returns Unit.
        UpdateUiCoroutine coroutine = new UpdateUiCoroutine(this.fragment, completion);
        coroutine.coroutineScope = scope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Expects loadItems to have emptied items first, since rows are only appended here.
        fragment.items.add(RowSpacer.INSTANCE);
        Program program = fragment.program;
        if (program != null) {
            // Without a program there is no image row, so the header holds 10 rows instead of 11.
            fragment.items.add(new ProgramImageRow(program));
        }
        fragment.items.add(RowSpacer.INSTANCE);
        String aboutTitle = fragment.getString(R.string.program_details_about);
        fragment.items.add(new TitleRow(aboutTitle, R.drawable.ic_info));
        Program describedProgram = fragment.program;
        String description = describedProgram != null ? describedProgram.getDescription() : null;
        // A null program gives a text row with a null description.
        fragment.items.add(new TextRow(description));
        fragment.items.add(RowSpacer.INSTANCE);

        String exerciseTitle = fragment.getString(R.string.program_details_exercise);
        Program exerciseProgram = fragment.program;
        // Without a program the steppers start at 30 for exercise and 10 for rest.
        int exerciseDuration = exerciseProgram != null ? exerciseProgram.getExerciseDuration() : 30;
        int index = 0;
        DurationChangeHandler exerciseHandler = new DurationChangeHandler(0, this);
        StepperRow exerciseRow = new StepperRow(exerciseTitle, exerciseDuration, 10, 10, exerciseHandler);
        String restTitle = fragment.getString(R.string.program_details_rest);
        Program restProgram = fragment.program;
        int restDuration = restProgram != null ? restProgram.getRestDuration() : 10;
        DurationChangeHandler restHandler = new DurationChangeHandler(1, this);
        StepperRow restRow = new StepperRow(restTitle, restDuration, 5, 5, restHandler);
        String durationsTitle = fragment.getString(R.string.program_details_durations);
        fragment.items.add(new TitleRow(durationsTitle, R.drawable.ic_sports_timer));
        fragment.items.add(exerciseRow);
        fragment.items.add(restRow);
        fragment.items.add(RowSpacer.INSTANCE);

        String customizeTitle = fragment.getString(R.string.program_details_customize_workout);
        fragment.items.add(new TitleRow(customizeTitle, R.drawable.ic_tune));
        // Exercise rows start after all the rows added so far
        fragment.itemCount = fragment.items.size();
        Program workoutProgram = fragment.program;
        if (workoutProgram != null) {
            RealmList exercises = workoutProgram.getExercises();
            ArrayList enabledExercises = new ArrayList<>();
            // Exercises with no linked exercise or a disabled one get no row, which matches the
            // count in ProgramItemTouchCallback.
            for (Object element : exercises) {
                Exercise exercise = ((ProgramExercise) element).getExercise();
                if (exercise != null && exercise.getEnabled()) {
                    enabledExercises.add(element);
                }
            }
            // Rows follow ProgramExerciseOrderComparator rather than the stored list order.
            for (Object element : CollectionsKt.sortedWith(enabledExercises, new ProgramExerciseOrderComparator<>())) {
                int nextIndex = index + 1;
                // Guards the running index against wrapping negative; throwIndexOverflow throws,
                // so the throw null after it is not reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProgramExercise programExercise = (ProgramExercise) element;
                OpenExerciseDetails openDetails = new OpenExerciseDetails(programExercise, this);
                ExerciseCheckedListener checkedListener = new ExerciseCheckedListener(programExercise, this);
                // Each exercise row gets its own tap and checkbox callbacks bound to that program
                // exercise.
                fragment.items.add(new ExerciseRow(programExercise, openDetails, checkedListener));
                index = nextIndex;
            }
        }
        // The refresh is launched on the main dispatcher because adapter notifications must happen
        // on the UI thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ViewRefreshCoroutine(this, null));
        return Unit.INSTANCE;
    }

    public UpdateUiCoroutine(ProgramDetailsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        UpdateUiCoroutine coroutine = new UpdateUiCoroutine(this.fragment, completion);
        coroutine.coroutineScope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
