/*
 * Coroutine body started by BillingActivity.queryPurchases. It launches with no dispatcher in
 * GlobalScope, so it runs on the default background dispatcher. It synchronously asks the billing
 * client for owned subscriptions, logs the response code and count, and replaces the activity's
 * purchases list with the result. It then launches PurchasesRefreshContinuation on the main thread
 * to report the new list.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

@DebugMetadata(c = "fr.ralvonix.qoach.util.ui.RalvonixBillingActivity$queryPurchases$1", f = "RalvonixBillingActivity.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public CoroutineScope scope;

  public final BillingActivity billingActivity;
  // This is only carried into new instances; the query below runs the same way for either value.
  public final boolean refresh;

  public QueryPurchasesCoroutine(BillingActivity billingActivity, boolean refresh, Continuation continuation) {
    super(2, continuation);

    this.billingActivity = billingActivity;
    this.refresh = refresh;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // A new instance per start copies the activity and refresh flag and records the scope.
    QueryPurchasesCoroutine queryPurchasesCoroutine = new QueryPurchasesCoroutine(this.billingActivity, this.refresh, continuation);
    queryPurchasesCoroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) queryPurchasesCoroutine;
  }

  @Override
  public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    // Starting the coroutine means creating a fresh instance and running its body immediately with
    // a Unit result.
    return ((QueryPurchasesCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    BillingClient billingClient = this.billingActivity.billingClient;
    // The client is read again here because onDestroy may have nulled it after queryPurchases
    // checked it.
    Purchase.PurchasesResult queryPurchases = billingClient != null ? billingClient.queryPurchases("subs") : null;
    StringBuilder u = new StringBuilder("purchases: ");
    BillingResult billingResult = queryPurchases != null ? queryPurchases.getBillingResult() : null;
    // When there was no query, null is logged in place of the code and the count, for example
    // "purchases: null / null".
    u.append(billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null);
    u.append(" / ");
    List<Purchase> purchasesList = queryPurchases != null ? queryPurchases.getPurchasesList() : null;
    u.append(purchasesList != null ? Integer.valueOf(purchasesList.size()) : null);
    Timber.d(u.toString());
    List<Purchase> purchasesList2 = queryPurchases != null ? queryPurchases.getPurchasesList() : null;
    // A failed query or a gone client reports nothing, so the stored state stays as it was.
    if (purchasesList2 == null) {
      return Unit.INSTANCE;
    }
    // The list is replaced, not merged. For example, stored [A, B] followed by a result of [B]
    // leaves [B]. An empty result clears it.
    billingActivity.purchases.clear();
    billingActivity.purchases.addAll(purchasesList2);
    // Reporting is moved to the main thread because onPurchasesFound leads to a LiveData setValue.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PurchasesRefreshContinuation(this, null));
    return Unit.INSTANCE;
  }
}
