/*
 * Coroutine body that fades out the rate-app screen and then closes it. It acts only when the view
 * cache finds both the container and the content layout. The container fades to transparent after
 * a 200 ms delay, and the activity finishes once that fade ends. Meanwhile the content layout
 * fades and shrinks to 80 percent at once. If either view is missing, nothing animates and the
 * activity is not finished here. create and invoke build a fresh instance per launch and run its
 * body immediately.
 */
package app.rate.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;

import app.ResourceIds;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "fr.ralvonix.qoach.view.rate.activity.RateAppActivity$hide$1",
    f = "RateAppActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class HideRateAppCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public CoroutineScope scope;
  public final RateAppActivity activity;

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failed resume, so no animation starts in that case.
    ResultKt.throwOnFailure(result);
    // Both views are animated below, so both must be present; a null view would throw when
    // animate() is called.
    if ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContainer) != null && (ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContentLayout) != null) {
      this.activity.findCachedViewById(ResourceIds.rateAppContainer).animate().alpha(0.0F).setStartDelay(200L).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new Runnable() {
        @Override
        public final void run() {
          // finish is attached to the container's end action, so the screen closes only after its
          // fade completes.
          activity.finish();
        }
      }).start();
      // No start delay is set here, so the content shrinks while the container's fade is still
      // waiting on its 200 ms delay.
      this.activity.findCachedViewById(ResourceIds.rateAppContentLayout).animate().alpha(0.0F).scaleX(0.8F).scaleY(0.8F).setStartDelay(0L).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    return Unit.INSTANCE;
  }

  public HideRateAppCoroutine(RateAppActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    HideRateAppCoroutine coroutine = new HideRateAppCoroutine(this.activity, completion);
    coroutine.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((HideRateAppCoroutine) (Continuation) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }
}
