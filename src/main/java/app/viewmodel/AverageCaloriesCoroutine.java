/*
 * Averages the calories of a list of workouts and hands the rounded result, as text, to a
 * one-argument callback. The body sums getCalories over the list on whatever dispatcher runs it.
 * It then launches a second coroutine on the main dispatcher, which reads the shared sum, divides
 * by the list size and invokes the callback. The outer instance carries the list and the callback,
 * and invoke and create each build a fresh copy bound to a scope.
 */
package app.viewmodel;

import java.util.Iterator;
import java.util.List;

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
        c = "com.example.fitness.viewmodel.WorkoutViewModel$getAverageCaloriesPerWorkout$1",
        f = "WorkoutViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AverageCaloriesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The scope the coroutine was started with; invoke or create sets it, and the body never reads
    // it.
    public CoroutineScope scope;
    public final List $workouts;
    public final Function1 $callback;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AverageCaloriesCoroutine coroutine = new AverageCaloriesCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);

        // Held in a Ref so the local delivery class below can read the total after the loop.
        final Ref.IntRef sum = new Ref.IntRef();
        sum.element = 0;
        Iterable workouts = this.$workouts;
        // A null list fails here rather than inside the loop.
        Intrinsics.checkNotNullExpressionValue(workouts, "workouts");
        Iterator iterator = workouts.iterator();

        while (iterator.hasNext()) {
            Workout workout = (Workout) iterator.next();

            // Each element must be a Workout; any other type throws ClassCastException at the cast
            // above.
            sum.element += workout.getCalories();
        }

        @DebugMetadata(
                c = "com.example.fitness.viewmodel.WorkoutViewModel$getAverageCaloriesPerWorkout$1$2",
                f = "WorkoutViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DeliverAverage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            DeliverAverage(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                int total = sum.element;
                // A zero sum gives "-". This happens for an empty list and for workouts whose
                // calories add up to zero, and it also avoids dividing by an empty list's size.
                if (total == 0) {
                    AverageCaloriesCoroutine.this.$callback.invoke("-");
                } else {
                    // Uses float division, then Math.rint, which rounds halves to even. For
                    // example, 250 over 2 gives "125", 5 over 2 gives 2.5 and so "2", and 7 over 2
                    // gives 3.5 and so "4".
                    AverageCaloriesCoroutine.this.$callback.invoke(String.valueOf((int) (float) Math.rint((float) total / AverageCaloriesCoroutine.this.$workouts.size())));
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverAverage deliver = new DeliverAverage(completion);
                deliver.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) deliver;
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return ((DeliverAverage) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Posts delivery to the main dispatcher in GlobalScope, so the callback runs there
        // whichever thread did the summing, and it is not tied to the caller's scope.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeliverAverage(null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AverageCaloriesCoroutine coroutine = new AverageCaloriesCoroutine(this.$workouts, this.$callback, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Arity 2 matches Function2; the completion is the continuation that is resumed when the body
    // finishes.
    public AverageCaloriesCoroutine(List workouts, Function1 callback, Continuation completion) {
        super(2, completion);
        this.$workouts = workouts;
        this.$callback = callback;
    }
}
