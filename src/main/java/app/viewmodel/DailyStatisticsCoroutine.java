/*
 * Totals duration and calories across a list of workouts and delivers them to a callback as one
 * WorkoutDailyStatistics, together with the given date and a copy of the workouts. The loop fills
 * shared Ref holders and a fresh list, logging each workout as it goes. A nested coroutine
 * launched on the main dispatcher then builds the statistics object from those values. Unlike the
 * best-day search, every workout counts whatever its day, and a result is always delivered.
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

import timber.log.Timber;

@DebugMetadata(
        c = "com.example.fitness.viewmodel.WorkoutViewModel$getWorkoutsDailyStatistics$1",
        f = "WorkoutViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DailyStatisticsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final List $workouts;
    public final Function1 $callback;
    // The date is attached to the result unchanged; the loop never compares it with the workout
    // dates.
    public final Date $date;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Passes the date along as well, so the new instance delivers the same statistics.
        DailyStatisticsCoroutine coroutine = new DailyStatisticsCoroutine(this.$workouts, this.$callback, this.$date, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Refs rather than plain ints, so the delivery class can read the totals after the loop.
        final Ref.IntRef duration = new Ref.IntRef();
        duration.element = 0;
        final Ref.IntRef calories = new Ref.IntRef();
        calories.element = 0;
        // A new list, so later changes to the input list do not alter what the callback receives.
        final ArrayList workoutList = new ArrayList();
        Iterable workouts = this.$workouts;
        Intrinsics.checkNotNullExpressionValue(workouts, "workouts");
        Iterator iterator = workouts.iterator();

        while (iterator.hasNext()) {
            Workout workout = (Workout) iterator.next();
            // Debug log of each workout's date and estimated duration; the estimate is only
            // logged, and getDuration below feeds the total.
            Timber.d(workout.getDate() + " => " + workout.getEstimatedDuration());
            // Each workout adds its getDuration and getCalories, so the order of the list does not
            // affect the totals.
            duration.element += workout.getDuration();
            calories.element += workout.getCalories();
            workoutList.add(workout);
        }

        @DebugMetadata(
                c = "com.example.fitness.viewmodel.WorkoutViewModel$getWorkoutsDailyStatistics$1$2",
                f = "WorkoutViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DeliverStatistics extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            DeliverStatistics(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverStatistics deliver = new DeliverStatistics(completion);
                deliver.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) deliver;
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                return ((DeliverStatistics) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Also called for an empty list: the result then has zero duration, zero calories
                // and an empty workout list, and is never null.
                DailyStatisticsCoroutine.this.$callback.invoke(new WorkoutDailyStatistics(DailyStatisticsCoroutine.this.$date, duration.element, workoutList, calories.element));
                return Unit.INSTANCE;
            }
        }
        // Launched in GlobalScope on the main dispatcher, so the callback runs there even when the
        // totals were computed elsewhere.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeliverStatistics(null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        DailyStatisticsCoroutine coroutine = new DailyStatisticsCoroutine(this.$workouts, this.$callback, this.$date, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public DailyStatisticsCoroutine(List workouts, Function1 callback, Date date, Continuation completion) {
        super(2, completion);
        this.$workouts = workouts;
        this.$callback = callback;
        this.$date = date;
    }
}
