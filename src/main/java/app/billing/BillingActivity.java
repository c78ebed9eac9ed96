/*
 * Connects to the billing library, receives purchase updates, and keeps the activity's list of
 * current subscription purchases. onCreate builds the client and starts a connection, and
 * BillingSetupListener then queries purchases and SKU details. queryPurchases launches a
 * background coroutine that replaces the purchases list and then calls onPurchasesFound on the
 * main thread. onPurchasesFound forwards the list to SubscriptionManager, whose callback writes a
 * flag into FlagViewModel. onDestroy ends the connection and nulls the client, so later queries
 * find it gone and do nothing.
 */
package app.billing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import app.data.firebase.SubscriptionManager;
import app.viewmodel.FlagViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

public class BillingActivity extends BaseActivity {

  public BillingClient billingClient;
  /**
   * The view model is created on first getValue, from this activity's ViewModelStore and default
   * factory. It is shared with PurchasesFoundCallback.
   */
  public final Lazy<FlagViewModel> viewModel;
  /**
   * This list is owned by the activity but filled by QueryPurchasesCoroutine, which clears it and
   * refills it on each successful query.
   */
  public ArrayList<Purchase> purchases;
  public final PurchasesUpdatedListener purchasesListener;

  public BillingActivity() {
    ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
    viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FlagViewModel.class), new ViewModelStoreGetter(this), factoryGetter);
    purchases = new ArrayList<>();
    // Purchase updates arrive here after a purchase flow. Only an OK code with a non-null list is
    // acted on; cancellations and other errors are only logged.
    purchasesListener = (billingResult, purchaseList) -> {
      Timber.d("onPurchasesUpdated: billingResult: " + billingResult.getResponseCode() + " / " + billingResult.getDebugMessage()
        + " / purchases: " + (purchaseList != null ? Integer.valueOf(purchaseList.size()) : null));
      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null) {
        Timber.d("BillingClient.BillingResponseCode.OK: " + purchaseList.size());
        for (Purchase purchase : purchaseList) {
          Timber.d("acknowledgeSubscription: " + purchase);
          // Pending purchases are skipped entirely. Any other state either gets acknowledged or
          // triggers a fresh purchase query.
          boolean acknowledged = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;

          if (acknowledged) {
            Timber.d("purchase.isAcknowledged: " + purchase.isAcknowledged());
            if (!purchase.isAcknowledged()) {
              // An unacknowledged purchase is acknowledged by its token, off the main thread, in
              // BillingAcknowledgeCoroutine.
              AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams
                  .newBuilder()
                  .setPurchaseToken(purchase.getPurchaseToken())
                  .build();

              BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BillingAcknowledgeCoroutine(this, params).invoke(continuation));
            } else {
              // This runs once per already-acknowledged purchase, so a list with two of them
              // starts two queries.
              queryPurchases(true);
            }
          }
        }
      } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
        Timber.d("BillingClient.BillingResponseCode.USER_CANCELED");
      } else {
        // Handle any other error codes.
        Timber.d("Error");
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.d("initGooglePlayBilling");
    // Pending purchases must be enabled for the builder to accept the client. This is also why
    // PENDING purchases can reach the listener at all.
    billingClient = BillingClient
      .newBuilder(this)
      .setListener(purchasesListener)
      .enablePendingPurchases()
      .build();

    // Connecting is asynchronous. Purchase and SKU queries start only from BillingSetupListener
    // once setup finishes.
    billingClient.startConnection(new BillingSetupListener(this));
  }

  public final void queryPurchases(boolean refresh) {
    Timber.d("queryPurchases: " + refresh);
    BillingClient client = billingClient;
    // A client that is still connecting, or one already nulled by onDestroy, makes this call only
    // log and return.
    if (client != null && client.isReady()) {
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new QueryPurchasesCoroutine(this, refresh, null));
    } else {
      Timber.d("queryPurchases: billing client not ready");
    }
  }

  // Called on the main thread once SKU details were stored; subclasses may override
  public void onSkuDetails(List<? extends SkuDetails> skuDetailsList) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BillingClient client = billingClient;
    if (client != null) {
      client.endConnection();
    }
    // Nulling the client makes queryPurchases, QueryPurchasesCoroutine and BillingSetupListener
    // treat the activity as disconnected.
    billingClient = null;
  }

  public final List<Purchase> getPurchasesList() {
    return purchases;
  }

  /**
   * The list is forwarded as is, which may be empty. The callback later pushes
   * SubscriptionManager's boolean result into the view model.
   */
  public void onPurchasesFound(List<Purchase> purchaseList) {
    Timber.d("purchasesFound: " + (purchaseList != null ? Integer.valueOf(purchaseList.size()) : null));
    SubscriptionManager.updateSubscriptionState(this, purchaseList, new PurchasesFoundCallback(this));
  }
}
