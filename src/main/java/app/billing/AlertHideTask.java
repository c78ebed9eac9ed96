/*
 * A SuspendLambda whose body runs the alert's closing animation. The outer container fades out
 * after a 200 ms delay and then finishes the activity, while the inner content fades and shrinks
 * at once. create binds a fresh task to the same activity for each launch. invoke runs that task
 * straight through, because nothing in the body suspends.
 */
package app.billing;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ResourceIds;

import fr.ralvonix.qoach.util.ui.AlertActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fades the alert out (the content shrinks back to 80%) and then finishes the activity.
 */
public final class AlertHideTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlertActivity activity;

    public AlertHideTask(AlertActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the animation never starts on
        // an error result.
        ResultKt.throwOnFailure(result);
        ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.alertContainer)).animate().alpha(0.0F).setStartDelay(200L).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new Runnable() {
            @Override
            public final void run() {
                // Runs only when the container's fade ends, so the activity stays on screen until
                // its fade has played. The 200 ms delay gives the content's shrink a head start.
                activity.finish();
            }
        }).start();
        ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.alertContentLayout)).animate().alpha(0.0F).scaleX(0.8F).scaleY(0.8F).setStartDelay(0L).setInterpolator(new FastOutSlowInInterpolator()).start();
        // Returns at once. The animations run on the view system, so the coroutine completes
        // without waiting for them.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new task for each launch, tied to the same activity; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new AlertHideTask(this.activity, completion);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Starts the new task directly, with Unit as its first result.
        return ((AlertHideTask) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
