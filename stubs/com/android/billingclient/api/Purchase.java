// Stand-in for Play Billing's Purchase (com.android.billingclient:billing 3.x): read from its JSON.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
  private final String originalJson;
  private final String signature;
  private final JSONObject json;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getPurchaseToken() {
    // Reads only the purchaseToken key, unlike Play Billing, which takes a token key first and
    // falls back to purchaseToken.
    return json.optString("purchaseToken");
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", true);
  }

  // The JSON state 4 is a pending purchase, any other a completed one.
  public int getPurchaseState() {
    return json.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }

  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  public static final class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
      this.billingResult = billingResult;
      this.purchasesList = purchasesList;
    }

    public BillingResult getBillingResult() {
      return billingResult;
    }

    public int getResponseCode() {
      return billingResult.getResponseCode();
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }
}
