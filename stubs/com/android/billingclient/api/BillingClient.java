// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing 3.x): a local catalog, no purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects at once and lists the two subscriptions of {@link #CATALOG}. The account it serves
 * holds no purchase: a purchase exists only when a test adds one with {@link #addPurchaseForTest}.
 * Listeners are called on the main thread, as the library does.
 */
public class BillingClient {

  private static final String[] CATALOG = {
    "{\"productId\":\"fr.ralvonix.qoach.subscription.monthly\",\"type\":\"subs\",\"title\":\"Monthly plan\","
      + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\","
      + "\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P7D\"}",
    "{\"productId\":\"fr.ralvonix.qoach.subscription.yearly\",\"type\":\"subs\",\"title\":\"Yearly plan\","
      + "\"price\":\"$39.99\",\"price_amount_micros\":39990000,\"price_currency_code\":\"USD\","
      + "\"subscriptionPeriod\":\"P1Y\",\"freeTrialPeriod\":\"P7D\"}"
  };

  // The account's purchases (JSON) and the connected clients; empty until a test adds a purchase.
  private static final List<JSONObject> purchases = new ArrayList<>();
  private static final List<BillingClient> connected = new ArrayList<>();
  private static String launchedSku;

  private final PurchasesUpdatedListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private volatile boolean ready;

  BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /**
   * The context is ignored here.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Connects at once without binding to the Play service, so onBillingServiceDisconnected is never
   * called.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    synchronized (purchases) {
      connected.add(this);
    }
    mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
  }

  public void endConnection() {
    ready = false;
    synchronized (purchases) {
      connected.remove(this);
    }
  }

  public Purchase.PurchasesResult queryPurchases(String skuType) {
    if (!ready) {
      return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
    }
    List<Purchase> list = new ArrayList<>();
    synchronized (purchases) {
      for (JSONObject purchase : purchases) {
        if (skuType.equals(purchase.optString("type"))) {
          list.add(toPurchase(purchase));
        }
      }
    }
    return new Purchase.PurchasesResult(result(BillingResponseCode.OK), list);
  }

  /**
   * Answers from CATALOG without checking isReady(), where the library gives the listener
   * SERVICE_DISCONNECTED and a null list.
   */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> list = new ArrayList<>();
    for (String json : CATALOG) {
      SkuDetails details = toSkuDetails(json);
      if (params.getSkusList().contains(details.getSku()) && details.getType().equals(params.getSkuType())) {
        list.add(details);
      }
    }
    mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
  }

  /** Opens no payment screen: the flow stays unpaid unless a test adds the purchase. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }
    synchronized (purchases) {
      launchedSku = params.getSkuDetails().getSku();
    }
    return result(BillingResponseCode.OK);
  }

  /**
   * Checks neither isReady() nor an empty token, where the library answers SERVICE_DISCONNECTED or
   * DEVELOPER_ERROR.
   */
  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    int code = BillingResponseCode.ITEM_NOT_OWNED;
    synchronized (purchases) {
      for (JSONObject purchase : purchases) {
        if (purchase.optString("purchaseToken").equals(params.getPurchaseToken())) {
          put(purchase, "acknowledged", true);
          code = BillingResponseCode.OK;
        }
      }
    }
    BillingResult billingResult = result(code);
    mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
  }

  /**
   * Test-only: the account buys {@code sku} (a completed, not yet acknowledged purchase unless
   * {@code acknowledged}); connected clients hear of it through their PurchasesUpdatedListener.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  public static Purchase addPurchaseForTest(String sku, boolean acknowledged) {
    JSONObject purchase = new JSONObject();
    List<BillingClient> clients;
    synchronized (purchases) {
      put(purchase, "productId", sku);
      put(purchase, "type", SkuType.SUBS);
      put(purchase, "purchaseState", 0);
      put(purchase, "purchaseTime", System.currentTimeMillis());
      put(purchase, "purchaseToken", "token." + sku + "." + purchases.size());
      put(purchase, "acknowledged", acknowledged);
      purchases.add(purchase);
      clients = new ArrayList<>(connected);
    }
    for (BillingClient client : clients) {
      List<Purchase> update = new ArrayList<>();
      update.add(toPurchase(purchase));
      client.mainHandler.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), update));
    }
    return toPurchase(purchase);
  }

  /** Test-only: the product of the last billing flow launched, or null. */
  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  public static String launchedSkuForTest() {
    synchronized (purchases) {
      return launchedSku;
    }
  }

  /** Test-only: back to an account with no purchase and no launched flow. */
  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  public static void resetForTest() {
    synchronized (purchases) {
      purchases.clear();
      connected.clear();
      launchedSku = null;
    }
  }

  private static BillingResult result(int code) {
    return new BillingResult(code, "");
  }

  private static void put(JSONObject json, String name, Object value) {
    try {
      json.put(name, value);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Purchase toPurchase(JSONObject json) {
    try {
      return new Purchase(json.toString(), "");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static SkuDetails toSkuDetails(String json) {
    try {
      return new SkuDetails(json);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * Builds without checks, where the library's build() throws IllegalArgumentException for a
     * missing context or listener, or when enablePendingPurchases() was not called.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int ERROR = 6;
    int ITEM_NOT_OWNED = 8;
  }

  public interface SkuType {
    String SUBS = "subs";
  }
}
