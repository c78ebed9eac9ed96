/*
 * Selects a subscription plan on a SubscriptionActivity: code 0 picks the monthly period and code
 * 1 the yearly one. Each assigns selectedPeriod and then calls updateSubscriptionUi, and other
 * codes throw NullPointerException.
 */
package unnamed;

import app.model.SubscriptionPeriod;
import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPlanAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public SubscriptionPlanAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                // The period is stored first and the UI refresh runs second, so each tap records
                // the choice before redrawing.
                subscriptionActivity.selectedPeriod = SubscriptionPeriod.YEARLY;
                subscriptionActivity.updateSubscriptionUi();
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) this.target;
            subscriptionActivity2.selectedPeriod = SubscriptionPeriod.MONTHLY;
            subscriptionActivity2.updateSubscriptionUi();
            return Unit.INSTANCE;
        }
    }
}
