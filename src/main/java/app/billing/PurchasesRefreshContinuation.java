/*
 * Coroutine body that calls back into the activity on the main thread after
 * QueryPurchasesCoroutine has refilled the purchases list. It passes the activity's live list, not
 * a copy, to onPurchasesFound.
 */
package app.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "fr.ralvonix.qoach.util.ui.RalvonixBillingActivity$queryPurchases$1$2", f = "RalvonixBillingActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchasesRefreshContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public CoroutineScope scope;

  public final QueryPurchasesCoroutine coroutine;

  public PurchasesRefreshContinuation(QueryPurchasesCoroutine queryPurchasesCoroutine, Continuation continuation) {
    super(2, continuation);

    this.coroutine = queryPurchasesCoroutine;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Each start builds a fresh instance with the same parent coroutine and records the scope it
    // runs in.
    PurchasesRefreshContinuation purchasesRefreshContinuation = new PurchasesRefreshContinuation(coroutine, continuation);

    purchasesRefreshContinuation.scope = (CoroutineScope) obj;

    return (Continuation<Unit>) (Continuation) purchasesRefreshContinuation;
  }

  @Override
  public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    // Starting the coroutine means creating a fresh instance and running its body immediately with
    // a Unit result.
    return ((PurchasesRefreshContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);

    // The list is read when this body runs, so a later refill that completes first is what gets
    // passed.
    coroutine.billingActivity.onPurchasesFound(coroutine.billingActivity.purchases);

    return Unit.INSTANCE;
  }
}
