/*
 * Robolectric tests of BillingActivity's purchase handling against a BillingClient with test
 * hooks. Each test seeds purchases, builds the activity, waits with await until the premium flag
 * is set, then checks the flag, the stored subscription and the acknowledgement. unpaidAccount
 * runs before and after every test, so purchases added by one test never reach another.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.audio.PrefsProvider;
import app.util.context.ContextUtilsKt;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private static final String YEARLY = "fr.ralvonix.qoach.subscription.yearly";

    @Before
    @After
    public void unpaidAccount() {
        BillingClient.resetForTest();
    }

    /** Idles the main looper until the condition holds; the billing work also runs off the main thread. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Runs up to 500 rounds of idling plus a 10 ms sleep, so a condition that never holds
        // fails after roughly five seconds of sleeping.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.call());
    }

    private static MutableLiveData<Boolean> premiumFlag(BillingActivity activity) {
        return activity.viewModel.getValue().getFlagLiveData();
    }

    @Test
    public void unpaidAccountStaysLockedAndANewPurchaseIsAcknowledgedAndUnlocks() throws Exception {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // Waits for any value, not for false, because the flag is null until the first purchase
        // query has finished.
        await(() -> premiumFlag(activity).getValue() != null);
        assertFalse(premiumFlag(activity).getValue());
        assertFalse(ContextUtilsKt.isSubscribed(activity));

        // The purchase is added while the activity is running, so it arrives after start-up; the
        // test then expects it stored as acknowledged and unlocking premium.
        BillingClient.addPurchaseForTest(YEARLY, false);
        await(() -> Boolean.TRUE.equals(premiumFlag(activity).getValue()));

        assertTrue(ContextUtilsKt.isSubscribed(activity));
        assertEquals(YEARLY, PrefsProvider.getPreferences(activity).getString("sp_current_subscription", ""));
        // "subs" is the Billing library's subscription type.
        Purchase stored = activity.billingClient.queryPurchases("subs").getPurchasesList().get(0);
        assertTrue(stored.isAcknowledged());
    }

    @Test
    public void anUnacknowledgedPurchaseFoundAtStartDoesNotUnlock() throws Exception {
        BillingClient.addPurchaseForTest(YEARLY, false);
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        await(() -> premiumFlag(activity).getValue() != null);

        // The purchase is listed, yet the flag and the stored state stay locked.
        assertEquals(1, activity.purchases.size());
        assertFalse(premiumFlag(activity).getValue());
        assertFalse(ContextUtilsKt.isSubscribed(activity));
    }

    @Test
    public void aQueryWithoutClientKeepsTheStoredPremiumState() throws Exception {
        BillingClient.addPurchaseForTest(YEARLY, true);
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        await(() -> Boolean.TRUE.equals(premiumFlag(activity).getValue()));

        // The screen went away while a query was on its way: the client is gone when it runs.
        activity.billingClient.endConnection();
        // With the client gone, runBlocking runs the query directly on the test thread. The main
        // looper is then idled so that anything the query posted is delivered.
        activity.billingClient = null;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new QueryPurchasesCoroutine(activity, true, null));
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PrefsProvider.getPreferences(activity);
        // The preference, the purchase list and the flag all keep the values they had before the
        // query.
        assertTrue(prefs.getBoolean("sp_user_is_premium", false));
        assertEquals(1, activity.purchases.size());
        assertTrue(premiumFlag(activity).getValue());
    }
}
