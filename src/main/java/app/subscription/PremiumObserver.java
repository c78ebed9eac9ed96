/*
 * Reacts to a premium flag. The first time the flag is true while the activity's managementVisible
 * is false, it sets managementVisible and opens AlertActivity for a result with a thank-you title
 * and a heart icon. False values do nothing, and so does any value once the flag is set. The alert
 * therefore shows at most once while managementVisible stays true.
 */
package app.subscription;

import android.app.Activity;
import android.content.Intent;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.AlertActivity;
import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumObserver<T> implements Observer<T> {
    public final SubscriptionActivity activity;

    @Override
    public void onChanged(T value) {

        // The observed value must be a Boolean; while managementVisible is false, a null value
        // throws at the not-null check below.
        Boolean isPremium = (Boolean) value;
        if (!activity.managementVisible) {
            Intrinsics.checkNotNullExpressionValue(isPremium, "isPremium");
            if (isPremium) {
                activity.managementVisible = isPremium;
                AlertActivity.Companion companion = AlertActivity.Companion;
                Activity host = activity;
                int requestCodeValue = 1000;
                Integer titleRes = R.string.purchase_thanks;
                Integer iconRes = R.drawable.ic_heart;
                Number requestCode = requestCodeValue;
                Intrinsics.checkNotNullParameter(host, "activity");
                // The extras carry the title and icon resource ids plus a gradient value of 4;
                // request code 1000 identifies the result in the activity.
                Intent intent = (new Intent(host, AlertActivity.class)).putExtra("INTENT_TITLE_RES", titleRes).putExtra("INTENT_ICON_RES", iconRes).putExtra("INTENT_ICON_GRADIENT", Integer.valueOf(4));
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(activity, AlertAc\u2026T, iconGradient?.ordinal)");
                if (requestCode != null) {
                    host.startActivityForResult(intent, requestCode.intValue());
                }
            }
        }
    }

    public PremiumObserver(SubscriptionActivity activity) {
        this.activity = activity;
    }

}
