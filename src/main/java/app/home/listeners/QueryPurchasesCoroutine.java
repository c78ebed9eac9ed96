/*
 * Coroutine body that asks the billing client for current subscription purchases and publishes
 * whether the user is subscribed. invokeSuspend runs once per launch and has no suspension points.
 * It queries "subs" purchases synchronously and passes any returned list to SubscriptionManager
 * together with a callback. That callback writes the resulting boolean into the flag view model's
 * live data. A missing client, result or list ends the run quietly, with no update.
 */
package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.data.firebase.SubscriptionManager;
import app.viewmodel.FlagViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "fr.ralvonix.qoach.view.home.activity.HomeActivity$queryPurchases$1",
    f = "HomeActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public CoroutineScope scope;
  public final HomeActivity activity;

  @Override
  public final Object invokeSuspend(Object result) {
    Purchase.PurchasesResult purchasesResult = null;
    // Rethrows if the coroutine was resumed with a failure, so the query runs only on a successful
    // start.
    ResultKt.throwOnFailure(result);
    BillingClient billingClient = this.activity.billingClient;
    if (billingClient != null) {
      // A null client leaves the result null, which skips everything below.
      purchasesResult = billingClient.queryPurchases("subs");
    }

    if (purchasesResult != null) {
      List<Purchase> purchases = purchasesResult.getPurchasesList();
      if (purchases != null) {
        // Stores the subscription state reported for the queried purchases
        final class PurchaseSubsCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
          @Override
          public Unit invoke(Boolean value) {
            boolean isSubscribed = (Boolean) value;
            ((FlagViewModel) QueryPurchasesCoroutine.this.activity.flagViewModelDelegate.getValue()).getFlagLiveData().setValue(isSubscribed);
            return Unit.INSTANCE;
          }

          public PurchaseSubsCallback() {
            super(1);
          }
        }
        // The callback is the only path by which the subscription state reaches the flag; the
        // coroutine itself returns right after this call.
        SubscriptionManager.updateSubscriptionState(this.activity, purchases, new PurchaseSubsCallback());
      }
    }

    return Unit.INSTANCE;
  }

  public QueryPurchasesCoroutine(HomeActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  // Each launch gets a fresh instance bound to the given completion and scope. invoke builds that
  // instance and runs the body on it at once.
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    QueryPurchasesCoroutine coroutine = new QueryPurchasesCoroutine(this.activity, completion);
    coroutine.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    return ((QueryPurchasesCoroutine) (Continuation) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }
}
