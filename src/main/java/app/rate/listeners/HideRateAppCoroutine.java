package app.rate.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;

import app.ResourceIds;

import u.d.d.o.q_2;

import q.a.z_2;

import y.k;
import y.m.d;
import y.m.k.a.e;
import y.m.k.a.i;
import y.o.b.p;
import y.o.c.h;

@e(
    c = "fr.ralvonix.qoach.view.rate.activity.RateAppActivity$hide$1",
    f = "RateAppActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class HideRateAppCoroutine extends i implements p<z_2, d<? super k>, Object> {
  public z_2 scope;
  public final RateAppActivity activity;

  @Override
  public final Object h(Object result) {
    q_2.v2(result);
    // Both layouts must be found. If either lookup returns null, nothing animates and the activity
    // is not finished here.
    if ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContainer) != null && (ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContentLayout) != null) {
      ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContainer)).animate().alpha(0.0F).setStartDelay(200L).setInterpolator(new s.n.a.a.b()).withEndAction(new Runnable() {
        @Override
        public final void run() {
          // finish waits for the container fade, which starts 200 ms after the content begins
          // shrinking to 80% and fading.
          activity.finish();
        }
      }).start();
      ((ConstraintLayout) this.activity.findCachedViewById(ResourceIds.rateAppContentLayout)).animate().alpha(0.0F).scaleX(0.8F).scaleY(0.8F).setStartDelay(0L).setInterpolator(new s.n.a.a.b()).start();
    }

    return k.a;
  }

  public HideRateAppCoroutine(RateAppActivity activity, d completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final d<k> a(Object value, d<?> completion) {
    h.e(completion, "completion");
    HideRateAppCoroutine coroutine = new HideRateAppCoroutine(this.activity, completion);
    coroutine.scope = (z_2) value;
    return (d<k>) (d) coroutine;
  }

  @Override
  public final Object d(Object value, Object completion) {
    return ((HideRateAppCoroutine) this.a(value, (d) completion)).h(k.a);
  }
}
