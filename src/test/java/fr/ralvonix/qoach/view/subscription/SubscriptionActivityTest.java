/*
 * Drives the subscription screen against the test double of BillingClient, covering the unpaid
 * plan choice, a completed purchase and an existing yearly subscriber. Each test opens the
 * activity, waits until prices appear in the yearly row, then taps views and reads their text. The
 * BillingClient test state is reset before and after every test, and `tap` spaces clicks on the
 * wall clock to satisfy the ButtonView click timing. The purchase test goes on to open the program
 * list, checking that the premium program now opens its details.
 */
package fr.ralvonix.qoach.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import app.audio.PrefsProvider;
import app.billing.BillingActivityTest;
import app.util.context.ContextUtilsKt;
import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.AlertActivity;
import fr.ralvonix.qoach.program.ProgramScreensTest;
import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;
import fr.ralvonix.qoach.view.program.activity.SelectProgramActivity;
import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Product ids that the fake billing reports as launched or purchased, compared against
     * launchedSkuForTest.
     */
    private static final String MONTHLY = "fr.ralvonix.qoach.subscription.monthly";
    private static final String YEARLY = "fr.ralvonix.qoach.subscription.yearly";

    /**
     * Runs both before and after each test, so a purchase or launched SKU from one test never
     * reaches the next.
     */
    @Before
    @After
    public void unpaidAccount() {
        BillingClient.resetForTest();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // A ButtonView forwards its click after 200 ms and drops clicks closer than 500 ms (wall clock).
    private static void tap(View view) throws InterruptedException {
        // Sleeping on the real clock rather than idling the looper is what clears the 500 ms
        // wall-clock gap. The 600 ms of looper time then covers the 200 ms forwarding delay.
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Prices load asynchronously, and the yearly row's title gains a "$" only once they have
     * arrived. Every test waits for that before it reads or taps anything.
     */
    private static SubscriptionActivity openWithPrices() throws Exception {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        BillingActivityTest.await(() -> text(activity.findViewById(R.id.subscriptionYearlySubscription), R.id.rowInputSelectButtonTitle).contains("$"));
        return activity;
    }

    @Test
    public void unpaidShowsBothPlansAndSubscribingLaunchesTheFlowWithoutUnlocking() throws Exception {
        SubscriptionActivity activity = openWithPrices();
        View monthly = activity.findViewById(R.id.subscriptionMonthlySubscription);
        View yearly = activity.findViewById(R.id.subscriptionYearlySubscription);
        View validate = activity.findViewById(R.id.subscriptionValidate);

        assertEquals("Monthly plan: $4.99", text(monthly, R.id.rowInputSelectButtonTitle));
        assertEquals("Yearly plan: $39.99", text(yearly, R.id.rowInputSelectButtonTitle));
        assertEquals("34 % off", text(yearly, R.id.tagTitle));
        assertEquals("Try 7 days for free", text(validate, R.id.buttonTitle));
        assertEquals("then $39.99", text(validate, R.id.buttonCaption));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.subscriptionCaption1).startsWith("The yearly subscription"));
        // Management is hidden while the account has no subscription.
        assertEquals(View.GONE, activity.findViewById(R.id.subscriptionManagement).getVisibility());

        tap(validate);
        // The yearly plan is selected when the screen opens, so the first tap launches the yearly
        // SKU.
        assertEquals(YEARLY, BillingClient.launchedSkuForTest());

        // Selecting the monthly row immediately changes the button caption to the monthly price,
        // and the next tap launches the monthly SKU instead.
        monthly.findViewById(R.id.rowInputSelectButtonSelection).performClick();
        assertEquals("then $4.99", text(validate, R.id.buttonCaption));
        tap(validate);
        assertEquals(MONTHLY, BillingClient.launchedSkuForTest());

        // Launching the flow alone neither marks the user as subscribed nor closes the screen.
        assertFalse(ContextUtilsKt.isSubscribed(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedThankedAndClosesTheScreen() throws Exception {
        SubscriptionActivity activity = openWithPrices();
        tap(activity.findViewById(R.id.subscriptionValidate));

        // Completes the purchase of whichever SKU the tap launched. The wait then needs both the
        // stored subscription and the management view to be shown.
        BillingClient.addPurchaseForTest(BillingClient.launchedSkuForTest(), false);
        BillingActivityTest.await(() -> ContextUtilsKt.isSubscribed(activity) && activity.managementVisible);

        // The thank-you alert is started for a result with request code 1000 and carries its title
        // as a string resource id.
        ShadowActivity.IntentForResult alert = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlertActivity.class.getName(), alert.intent.getComponent().getClassName());
        assertEquals(1000, alert.requestCode);
        assertEquals(R.string.purchase_thanks, alert.intent.getIntExtra("INTENT_TITLE_RES", 0));

        // Returning RESULT_OK from the alert finishes the screen with RESULT_OK as well.
        shadowOf(activity).receiveResult(alert.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The premium program (the catalog's second) then opens its details.
        new ProgramScreensTest().storeCatalog();
        SelectProgramActivity list = Robolectric.buildActivity(SelectProgramActivity.class).setup().get();
        RecyclerView programs = list.findViewById(R.id.selectProgramRecyclerView);
        // The catalog loads in the background, so the test idles until all three programs are
        // bound before laying out the list and clicking a row.
        ProgramScreensTest.idleUntil(() -> programs.getAdapter().getItemCount() == 3);
        ProgramScreensTest.layOut(programs);
        ProgramScreensTest.row(programs, 1).findViewById(R.id.rowProgramSelection).performClick();
        assertEquals(ProgramDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aYearlySubscriberIsToldSoAndOfferedTheOtherPlanAndManagement() throws Exception {
        // Seeds an existing yearly purchase plus the preferences that mark the user premium on the
        // yearly plan, before the screen opens.
        BillingClient.addPurchaseForTest(YEARLY, true);
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sp_user_is_premium", true).putString("sp_current_subscription", YEARLY).apply();
        SubscriptionActivity activity = openWithPrices();
        // Waits until the activity has loaded the existing purchase, so the button text reflects
        // the held plan.
        BillingActivityTest.await(() -> !activity.purchases.isEmpty());
        View yearly = activity.findViewById(R.id.subscriptionYearlySubscription);
        View validate = activity.findViewById(R.id.subscriptionValidate);
        View caption = activity.findViewById(R.id.subscriptionCaption1);

        // Selecting the plan the user already holds changes the button to a status and hides the
        // explanatory caption.
        yearly.findViewById(R.id.rowInputSelectButtonSelection).performClick();
        assertEquals("You are subscribed", text(validate, R.id.buttonTitle));
        assertEquals(View.GONE, caption.getVisibility());

        // Picking the other plan turns the button into a switch offer and brings back the caption
        // with switch wording.
        activity.findViewById(R.id.subscriptionMonthlySubscription).findViewById(R.id.rowInputSelectButtonSelection).performClick();
        assertEquals("Switch to the Monthly plan", text(validate, R.id.buttonTitle));
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("You can switch to the monthly subscription at any time.", ((TextView) caption).getText().toString());

        View management = activity.findViewById(R.id.subscriptionManagement);
        // An existing subscriber opening the screen gets no thank-you alert.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity()); // no thank-you alert again
        assertEquals(View.VISIBLE, management.getVisibility());
        management.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Management opens a VIEW intent whose data names the held SKU.
        assertTrue(store.getDataString().contains("sku=" + YEARLY));
    }
}
