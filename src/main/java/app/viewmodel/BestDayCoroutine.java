/*
 * Finds the day with the largest total workout duration in a list and delivers it to a callback as
 * a WorkoutDailyStatistics, or as null. The loop groups neighbouring workouts with equal
 * getWorkoutDay into one run, keeping a running duration total, a calorie total and the run's
 * workouts. Whenever a run's total beats the best so far, the best date, duration, calories and
 * workout list are replaced. A nested coroutine then reads those shared holders on the main
 * dispatcher and invokes the callback.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.model2.Workout;
import app.model2.WorkoutDailyStatistics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(
        c = "com.example.fitness.viewmodel.WorkoutViewModel$getWorkoutsFromBestDay$1",
        f = "WorkoutViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BestDayCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final List $workouts;
    public final Function1 $callback;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BestDayCoroutine coroutine = new BestDayCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Stays null until some run's duration total goes above zero; a null here is what makes
        // delivery report no best day.
        final Ref.ObjectRef<Date> bestDate = new Ref.ObjectRef<>();
        // Null before the first workout, so the first workout starts the first run without
        // clearing anything.
        String oldDay = null;
        bestDate.element = null;
        final Ref.IntRef bestStreak = new Ref.IntRef();
        int currentStreak = 0;
        bestStreak.element = 0;
        final Ref.IntRef bestCalories = new Ref.IntRef();
        bestCalories.element = 0;
        // Workouts of the current run; cleared whenever the day changes.
        final ArrayList dayWorkouts = new ArrayList();
        // Snapshot of the best run's workouts, handed to the callback as this same list.
        final ArrayList bestDayWorkouts = new ArrayList();
        Iterable workouts = this.$workouts;
        Intrinsics.checkNotNullExpressionValue(workouts, "workouts");
        int totalCalories = 0;

        for (Iterator iterator = workouts.iterator(); iterator.hasNext(); ) {
            Workout workout = (Workout) iterator.next();
            if (oldDay == null) {
                oldDay = workout.getWorkoutDay();
            }

            // Only adjacent workouts combine, so the list must be ordered by day; one day split by
            // another day counts as two runs.
            if (Intrinsics.areEqual(workout.getWorkoutDay(), oldDay)) {
                currentStreak += workout.getDuration();
                totalCalories += workout.getCalories();
            } else {
                oldDay = workout.getWorkoutDay();
                // A new day restarts both totals from this workout instead of adding to the old
                // ones.
                currentStreak = workout.getDuration();
                totalCalories = workout.getCalories();
                dayWorkouts.clear();
            }

            dayWorkouts.add(workout);
            // Strict greater-than keeps the earliest run on a tie. Example: A 30, A 20, B 40 sets
            // the best to 30, then to 50 with both A workouts; B's 40 does not beat 50, so day A
            // with 50 is delivered.
            if (currentStreak > bestStreak.element) {
                bestStreak.element = currentStreak;
                bestCalories.element = totalCalories;
                // Records the date of the workout that pushed the total past the best, which is
                // the last workout counted so far in that run.
                bestDate.element = workout.getDate();
                bestDayWorkouts.clear();
                bestDayWorkouts.addAll(dayWorkouts);
            }
        }

        @DebugMetadata(
                c = "com.example.fitness.viewmodel.WorkoutViewModel$getWorkoutsFromBestDay$1$2",
                f = "WorkoutViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DeliverBestDay extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            DeliverBestDay(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverBestDay deliver = new DeliverBestDay(completion);
                deliver.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) deliver;
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                return ((DeliverBestDay) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                Date date = bestDate.element;
                // An empty list, or durations that never go above zero, leave the date null, and
                // the callback then receives null.
                if (date != null) {
                    BestDayCoroutine.this.$callback.invoke(new WorkoutDailyStatistics(date, bestStreak.element, bestDayWorkouts, bestCalories.element));
                } else {
                    BestDayCoroutine.this.$callback.invoke(null);
                }

                return Unit.INSTANCE;
            }
        }
        // Hands off to the main dispatcher in GlobalScope, so the callback runs there.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeliverBestDay(null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BestDayCoroutine coroutine = new BestDayCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public BestDayCoroutine(List workouts, Function1 callback, Continuation completion) {
        super(2, completion);
        this.$workouts = workouts;
        this.$callback = callback;
    }
}
