/*
 * Loads a saved SKU record from shared preferences by product id and parses the stored JSON with
 * Gson; a missing entry reads as an empty string, which yields null.
 */
package app.data.cache;

import android.content.Context;

import app.audio.PrefsProvider;

import com.google.gson.Gson;

public final class SkuDetailsStore {
	public String price = "";

	public static final String buildPrefKey(String skuDetails) {
		return "sp_sku_details_" + skuDetails;
	}

	public static final SkuDetailsStore get(Context context, String purchaseSkuId) {
		return new Gson().fromJson(
				PrefsProvider.getPreferences(context).getString(
						buildPrefKey(purchaseSkuId),
						""
				), SkuDetailsStore.class
		);
	}
}
