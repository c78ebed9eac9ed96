package app.data.firebase;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.GlobalScope;

import app.audio.PrefsProvider;

import q.a.j0;

import u.b.a.a.i;

import u.d.d.o.q_2;

public final class SubscriptionManager {

    /**
     * Recomputes premium status from the purchase list and reports the result to the callback
     * through a coroutine rather than by a direct call.
     */
    public static final void updateSubscriptionState(Context context, List<? extends i> list,
                                                     Function1<? super Boolean, Unit> callback) {
        // isPremium correspond à l'utilisateur premium
        Ref.BooleanRef isPremium = new Ref.BooleanRef();
        isPremium.element = false;
        // Cleared first so that a null or empty list leaves the user non-premium with no stale
        // subscription stored.
        PrefsProvider.Companion.providePreferences(context).edit()
                .remove("sp_user_is_premium")
                .remove("sp_current_subscription")
                .remove("sp_current_subscription_content")
                .apply();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                i it = (i) iterator.next();
                boolean isPossessing = false;
                // Only entries with c() true and one of the two listed product ids count.
                if (it.c()
                        && (Intrinsics.areEqual(it.b(),
                        "fr.ralvonix.qoach.subscription.monthly")
                        || Intrinsics.areEqual(it.b(),
                        "fr.ralvonix.qoach.subscription.yearly"))) {
                    isPossessing = true;
                }

                // When several entries match, each apply overwrites the previous one, so the last
                // match in list order is kept.
                if (isPossessing) {
                    PrefsProvider.Companion.providePreferences(context).edit()
                            .putBoolean("sp_user_is_premium", true)
                            .putString("sp_current_subscription",
                                    it.b())
                            .putString("sp_current_subscription_content",
                                    it.a)
                            .apply();
                    isPremium.element = true;
                }
            }
        }

        c0.a.a.a("subscriptionViewModel: postValue: " + isPremium.element);
        // Receives the BooleanRef itself, not a copy of its value.
        q_2.g1(GlobalScope.INSTANCE, j0.a(), null, new UpdateSubscriptionCoroutine(callback,
                isPremium, null), 2, null);

    }
}
