/*
 * Stateless marker row, shared as INSTANCE, that SubscriptionAdapter gives view type 4.
 */
package app.subscription.row;

import app.billing.Row;

public final class PromoRow extends Row {
    public static final PromoRow INSTANCE = new PromoRow();

    public PromoRow() {
        super(null, 1);
    }
}
