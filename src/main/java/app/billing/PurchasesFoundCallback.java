/*
 * Receives the boolean result of a subscription-state update and stores it in the activity's
 * FlagViewModel flag.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchasesFoundCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public PurchasesFoundCallback(BillingActivity billingActivity) {
    super(1);
    this.billingActivity = billingActivity;
  }

  @Override
  public Unit invoke(Boolean c) {
    boolean booleanValue = c;
    // Unboxing throws if null is passed. setValue also requires the main thread, because it is a
    // LiveData setter.
    this.billingActivity.viewModel.getValue().getFlagLiveData().setValue(booleanValue);
    return Unit.INSTANCE;
  }

  public final BillingActivity billingActivity;
}
