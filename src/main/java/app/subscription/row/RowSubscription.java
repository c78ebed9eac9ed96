/*
 * Row carrying an optional click action, which SubscriptionAdapter binds to a subscription-state
 * view and runs on tap. Equality and hashing depend only on the callback, so rows holding the same
 * function object, or both holding null, compare equal.
 */
package app.subscription.row;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RowSubscription extends Row {

    /**
     * Nullable; when null, tapping the row does nothing.
     */
    public Function0<Unit> callback;

    public RowSubscription(@Nullable Function0<Unit> callback) {
        super(null, 1);
        this.callback = callback;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RowSubscription)) {
            return false;
        }
        RowSubscription rowSubscription = (RowSubscription) other;
        return Intrinsics.areEqual(callback, rowSubscription.callback);
    }

    @Override
    public int hashCode() {
        Function0<Unit> callback = this.callback;
        // A null callback hashes to 0, which matches equals treating two null callbacks as equal.
        return callback != null ? callback.hashCode() : 0;
    }

    @NonNull @Override
    public String toString() {
        return new StringBuilder("RowSubscription(callback=")
                .append(callback)
                .append(")")
                .toString();
    }
}
