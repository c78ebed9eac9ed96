/*
 * Billing periods, which getProductId maps to store product identifier strings.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SubscriptionPeriod {
    MONTHLY,
    YEARLY;

    public static final Companion Companion = new Companion(null);

    /**
     * Chosen by ordinal, so MONTHLY and YEARLY must keep their order for each to get its own
     * identifier. The throw is reached by neither declared constant.
     */
    public final String getProductId() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return "fr.ralvonix.qoach.subscription.monthly";
        }
        if (ordinal == 1) {
            return "fr.ralvonix.qoach.subscription.yearly";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
