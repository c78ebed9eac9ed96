/*
 * Purchase-update listener that ignores every update. The class keeps no state, so the one shared
 * INSTANCE serves every caller.
 */
package app.home.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPurchasesListener implements PurchasesUpdatedListener {
  public static final NoOpPurchasesListener INSTANCE = new NoOpPurchasesListener();

  @Override
  public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    // Only the null check on the result runs, and a null result throws; the purchase list is never
    // read.
    Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
  }
}
