/*
 * Reacts to the billing client finishing setup by starting the subscription purchase query. When
 * setup reports back, it reads the activity's billing client; if that client exists and is ready,
 * it launches a QueryPurchasesCoroutine in the global scope. A disconnect does nothing.
 */
package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class BillingReadyListener implements BillingClientStateListener {
  public final HomeActivity activity;

  @Override
  public void onBillingServiceDisconnected() {
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    HomeActivity homeActivity = this.activity;
    BillingClient billingClient = homeActivity.billingClient;
    // Purchases are queried only when a billing client exists and is ready.
    if (billingClient != null && billingClient.isReady()) {
      // The coroutine is built with a null completion because launch goes through create, which
      // supplies the real one. GlobalScope ties the query to no lifecycle, so it is not cancelled
      // along with the activity.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryPurchasesCoroutine(homeActivity, null));
    }
  }

  public BillingReadyListener(HomeActivity activity) {
    this.activity = activity;
  }
}
