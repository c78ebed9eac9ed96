// Stand-in for Play Billing's SkuDetails (com.android.billingclient:billing 3.x): read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
  private final String originalJson;
  private final JSONObject json;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    originalJson = jsonSkuDetails;
    // Unlike Play Billing, which throws IllegalArgumentException when productId or type is empty,
    // this stub accepts such JSON.
    json = new JSONObject(jsonSkuDetails);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getType() {
    return json.optString("type");
  }

  public String getPrice() {
    return json.optString("price");
  }

  public long getPriceAmountMicros() {
    return json.optLong("price_amount_micros");
  }

  public String getTitle() {
    return json.optString("title");
  }

  public String getSubscriptionPeriod() {
    return json.optString("subscriptionPeriod");
  }

  public String getFreeTrialPeriod() {
    return json.optString("freeTrialPeriod");
  }

  @Override
  public String toString() {
    return "SkuDetails: " + originalJson;
  }
}
