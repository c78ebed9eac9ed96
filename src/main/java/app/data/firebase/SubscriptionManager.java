/*
 * Rebuilds the saved subscription state from a billing purchase list. It clears three premium
 * keys, writes them again for each qualifying purchase, and then passes the resulting flag to the
 * callback on the main dispatcher through UpdateSubscriptionCoroutine.
 */
package app.data.firebase;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.audio.PrefsProvider;

import com.android.billingclient.api.Purchase;

import timber.log.Timber;

public final class SubscriptionManager {

    public static final void updateSubscriptionState(Context context, List<? extends Purchase> list,
                                                     Function1<? super Boolean, Unit> callback) {
        // isPremium correspond à l'utilisateur premium
        Ref.BooleanRef isPremium = new Ref.BooleanRef();
        isPremium.element = false;
        // Clearing first means a null list, an empty list or a list with no qualifying purchase
        // leaves the user non-premium.
        PrefsProvider.getPreferences(context).edit()
                .remove("sp_user_is_premium")
                .remove("sp_current_subscription")
                .remove("sp_current_subscription_content")
                .apply();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase it = (Purchase) iterator.next();
                boolean isPossessing = false;
                // Only acknowledged entries and one of the two listed product ids count.
                if (it.isAcknowledged()
                        && (Intrinsics.areEqual(it.getSku(),
                        "fr.ralvonix.qoach.subscription.monthly")
                        || Intrinsics.areEqual(it.getSku(),
                        "fr.ralvonix.qoach.subscription.yearly"))) {
                    isPossessing = true;
                }

                // Each qualifying purchase overwrites the previous keys, so when several qualify,
                // the last one in list order supplies the stored sku and JSON.
                if (isPossessing) {
                    PrefsProvider.getPreferences(context).edit()
                            .putBoolean("sp_user_is_premium", true)
                            .putString("sp_current_subscription",
                                    it.getSku())
                            .putString("sp_current_subscription_content",
                                    it.getOriginalJson())
                            .apply();
                    isPremium.element = true;
                }
            }
        }

        Timber.d("subscriptionViewModel: postValue: " + isPremium.element);
        // Launched in GlobalScope on Main, so the callback runs after this method returns, on the
        // main thread, and is bound to no lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateSubscriptionCoroutine(callback,
                isPremium, null));

    }
}
