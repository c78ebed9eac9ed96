/*
 * Handles the billing client's connection events for a BillingActivity. When setup finishes with
 * response code 0, it asks the activity to query owned purchases, then requests subscription
 * details for the monthly and yearly product IDs. The results are delivered to a
 * SkuDetailsResultListener. A disconnect is only logged, and no reconnection is attempted here.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import app.model.SubscriptionPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import timber.log.Timber;

public final class BillingSetupListener implements BillingClientStateListener {
  @Override public void onBillingServiceDisconnected() {
    Timber.d("onBillingServiceDisconnected");
  }

  @Override public void onBillingSetupFinished(BillingResult billingResult) {
    // Only response code 0 continues; any other setup result does nothing beyond returning.
    if (billingResult.getResponseCode() == 0) {
      Timber.d("onBillingSetupFinished");
      // Purchases are queried first, and that query runs in its own coroutine. Its result and the
      // SKU details response can therefore arrive in either order.
      billingActivity.queryPurchases(false);

      BillingActivity billingActivity1 = billingActivity;
      Timber.d("querySkuDetails");
      List<String> skuIds = Arrays.asList(
        SubscriptionPeriod.MONTHLY.getProductId(),
        SubscriptionPeriod.YEARLY.getProductId()
      );

      ArrayList<String> arrayList = new ArrayList<>(skuIds);
      // The client is re-read from the activity because onDestroy may already have nulled it, in
      // which case no details are requested.
      BillingClient billingClient = billingActivity1.billingClient;
      if (billingClient != null) {
        SkuDetailsResultListener listener = new SkuDetailsResultListener(billingActivity1);
        // The SKUs are queried with the "subs" type, so only subscription products are matched.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(arrayList).setType("subs").build();
        billingClient.querySkuDetailsAsync(params, listener);
      }
    }
  }

  public BillingSetupListener(BillingActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  public final BillingActivity billingActivity;
}
