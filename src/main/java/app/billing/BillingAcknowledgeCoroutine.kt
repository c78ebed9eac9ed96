/*
 * Must be invoked from a coroutine; it reads the activity's billingClient at call time and reports
 * success only by launching a purchase query.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BillingAcknowledgeCoroutine constructor(private val billingActivity: BillingActivity, private val purchaseParams: AcknowledgePurchaseParams) {

    /* Acknowledges the purchase and, on success, refreshes the purchases on the main thread */
    suspend operator fun invoke() {
        var billingResult = billingActivity.billingClient?.acknowledgePurchase(purchaseParams)
        // A null client gives a null result and no refresh; code 0 is the billing library's OK
        // response.
        if (billingResult?.responseCode == 0) {
            GlobalScope.launch(Dispatchers.Main) {
                billingActivity.queryPurchases(true)
            }

        }

    }
}
