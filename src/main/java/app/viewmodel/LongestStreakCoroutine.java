/*
 * Counts the longest run of consecutive calendar days that have at least one workout and hands
 * that count, boxed, to a callback. For each new workout day, the loop steps the workout's date
 * back one day, formats it as yyyy-MM-dd and compares it with the previous day. It therefore
 * expects getWorkoutDay strings in that form and the list in ascending day order. The result sits
 * in a shared Ref, which a nested coroutine reads on the main dispatcher before invoking the
 * callback.
 */
package app.viewmodel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model2.Workout;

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
        c = "com.example.fitness.viewmodel.WorkoutViewModel$getLongestStreak$1",
        f = "WorkoutViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LongestStreakCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final List $workouts;
    public final Function1 $callback;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LongestStreakCoroutine coroutine = new LongestStreakCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Starts at 0, so an empty list delivers 0; any non-empty list delivers at least 1 through
        // the check at the top of the loop.
        final Ref.IntRef longest = new Ref.IntRef();
        longest.element = 0;
        // Length of the current run; the first day already counts as one.
        int streakCount = 1;
        // One Calendar is reused for every workout; setTime below resets it each time, in the
        // default time zone.
        Calendar calendarCurrentDay = Calendar.getInstance();
        // Empty means no day has been seen yet; the first workout sets it to its own day.
        String oldDay = "";
        Iterable workouts = this.$workouts;
        Intrinsics.checkNotNullExpressionValue(workouts, "workouts");
        Iterator iterator = workouts.iterator();

        while (iterator.hasNext()) {
            Workout workout = (Workout) iterator.next();
            // Checked before processing, so a list covering a single day still records a streak of
            // 1.
            if (streakCount > longest.element) {
                longest.element = streakCount;
            }

            if (oldDay.length() == 0) {
                oldDay = workout.getWorkoutDay();
            }

            // Several workouts on the same day neither extend nor break the streak
            if (!Intrinsics.areEqual(workout.getWorkoutDay(), oldDay)) {
                Intrinsics.checkNotNullExpressionValue(calendarCurrentDay, "calendarCurrentDay");
                calendarCurrentDay.setTime(workout.getDate());
                // Field 5 is Calendar.DATE, so this steps back exactly one calendar day, across
                // month and year ends as well.
                calendarCurrentDay.add(5, -1);
                Date previousDay = calendarCurrentDay.getTime();
                Intrinsics.checkNotNullExpressionValue(previousDay, "calendarCurrentDay.time");
                Intrinsics.checkNotNullParameter(previousDay, "date");
                String formattedPreviousDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(previousDay);
                Intrinsics.checkNotNullExpressionValue(formattedPreviousDay, "SimpleDateFormat(WORKOUT\u2026etDefault()).format(date)");
                // Example: days D, D+1, D+3. For D+1 the previous day is D, so the run grows to 2
                // and longest becomes 2. For D+3 the previous day is D+2, not D+1, so the run
                // resets to 1, and 2 is delivered.
                if (!Intrinsics.areEqual(formattedPreviousDay, oldDay)) {
                    streakCount = 1;
                } else {
                    ++streakCount;
                    if (streakCount > longest.element) {
                        longest.element = streakCount;
                    }
                }

                // The new day becomes the one that the next workout's previous day must match.
                oldDay = workout.getWorkoutDay();
            }
        }

        @DebugMetadata(
                c = "com.example.fitness.viewmodel.WorkoutViewModel$getLongestStreak$1$2",
                f = "WorkoutViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DeliverStreak extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            DeliverStreak(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Boxes the count for the one-argument callback.
                LongestStreakCoroutine.this.$callback.invoke(new Integer(longest.element));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverStreak deliver = new DeliverStreak(completion);
                deliver.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) deliver;
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return ((DeliverStreak) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched in GlobalScope on the main dispatcher, so the callback runs there.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeliverStreak(null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LongestStreakCoroutine coroutine = new LongestStreakCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public LongestStreakCoroutine(List workouts, Function1 callback, Continuation completion) {
        super(2, completion);
        this.$workouts = workouts;
        this.$callback = callback;
    }
}
