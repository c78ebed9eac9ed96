package unnamed;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import app.audio.PrefsProvider;
import app.data.cache.SkuDetailsStore;
import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

/**
 * Buttons of the subscription screen: action 0 opens the store's management page of the current
 * plan, 1 launches the billing flow for the selected plan, from its stored details. Nothing
 * happens before the plan's details arrived or without a billing client.
 */
public final class SubscriptionButtonAction implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionButtonAction(int action, SubscriptionActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            String sku = PrefsProvider.getPreferences(activity).getString("sp_current_subscription", "");
            SubscriptionActivity.openPlayStoreSubscription(activity, sku);
            return;
        }
        String json = PrefsProvider.getPreferences(activity)
                .getString(SkuDetailsStore.buildPrefKey(activity.selectedPeriod.getProductId()), "");
        BillingClient client = activity.billingClient;
        if (json.isEmpty() || client == null) {
            return;
        }
        try {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(new SkuDetails(json)).build());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
