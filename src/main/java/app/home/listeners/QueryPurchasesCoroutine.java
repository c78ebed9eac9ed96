package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import java.util.List;

import q.a.z_2;

import u.d.d.o.q_2;

import app.data.firebase.SubscriptionManager;
import app.viewmodel.FlagViewModel;

import y.k;
import y.m.d;
import y.m.k.a.e;
import y.m.k.a.i;
import y.o.b.l;
import y.o.b.p;
import y.o.c.h;

/**
 * Coroutine that queries "subs" purchases from the billing client and forwards the resulting
 * subscription state to the premium flag.
 */
@e(
    c = "fr.ralvonix.qoach.view.home.activity.HomeActivity$queryPurchases$1",
    f = "HomeActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class QueryPurchasesCoroutine extends i implements p<z_2, d<? super k>, Object> {
  public z_2 scope;
  public final HomeActivity activity;

  @Override
  public final Object h(Object result) {
    u.b.a.a.i.a purchasesResult = null;
    q_2.v2(result);
    u.b.a.a.c billingClient = this.activity.billingClient;
    if (billingClient != null) {
      purchasesResult = billingClient.c("subs");
    }

    // A null billing client, a null result or a null list ends the body without touching the
    // premium flag.
    if (purchasesResult != null) {
      List<u.b.a.a.i> purchases = purchasesResult.a;
      if (purchases != null) {
        // Stores the subscription state reported for the queried purchases
        final class PurchaseSubsCallback extends y.o.c.i implements l<Boolean, k> {
          @Override
          public Object f(Object value) {
            // Unboxing here throws if the callback is given a null value.
            boolean isSubscribed = (Boolean) value;
            ((FlagViewModel) QueryPurchasesCoroutine.this.activity.flagViewModelDelegate.getValue()).getPremiumFlag().h(isSubscribed);
            return k.a;
          }

          public PurchaseSubsCallback() {
            super(1);
          }
        }
        SubscriptionManager.updateSubscriptionState(this.activity, purchases, new PurchaseSubsCallback());
      }
    }

    return k.a;
  }

  public QueryPurchasesCoroutine(HomeActivity activity, d completion) {
    super(2, completion);
    this.activity = activity;
  }

  // Each launch gets a fresh instance bound to the given completion and scope. d builds that
  // instance and runs the body on it at once.
  @Override
  public final d<k> a(Object value, d<?> completion) {
    h.e(completion, "completion");
    QueryPurchasesCoroutine coroutine = new QueryPurchasesCoroutine(this.activity, completion);
    coroutine.scope = (z_2) value;
    return (d<k>) (d) coroutine;
  }

  @Override
  public final Object d(Object value, Object completion) {
    return ((QueryPurchasesCoroutine) this.a(value, (d) completion)).h(k.a);
  }
}
