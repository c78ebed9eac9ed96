/*
 * Tests the home screen against workouts written to the default Realm. It covers the three
 * statistic cards, the screen each button opens, the rate prompt shown only once, and the premium
 * logo when the billing client reports a purchase. Most tests first call answeredRatePrompt, so
 * that HomeActivity does not start the rate screen and take the first slot in
 * getNextStartedActivity. startHome waits for the statistics, which arrive from a background
 * thread. After each test, unpaidAccount resets the billing client's test state.
 */
package fr.ralvonix.qoach.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ResourceIds;
import app.audio.PrefsProvider;
import app.model2.Workout;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.android.billingclient.api.BillingClient;
import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.program.ProgramScreensTest;
import fr.ralvonix.qoach.util.TimeUtils;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;
import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;
import fr.ralvonix.qoach.view.settings.activity.SettingsActivity;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** A workout stored through the store, daysAgo days before today at the given hour. */
    private static Date store(int daysAgo, int hour, int seconds, int calories) {
        // The calendar starts at the current moment. Only the day and the hour are changed, so the
        // minutes and seconds stay as they are now.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        Date date = calendar.getTime();
        // The day key is the zero-padded year-month-day of the same date.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        // Calendar.MONTH is zero-based (January is 0), and it is passed as is.
        Workout workout = new Workout(null, null, 30, 10, seconds, date, day, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calories, 1);
        Realm realm = Realm.getDefaultInstance();
        // copyToRealm must run inside a write transaction, which executeTransaction opens and
        // commits. The instance is closed afterwards because each getDefaultInstance call must be
        // matched by a close.
        realm.executeTransaction(r -> r.copyToRealm(workout));
        realm.close();
        return date;
    }

    private static void answeredRatePrompt() {
        // apply() writes to disk later, but it updates the in-memory preferences at once, so an
        // activity built right after this reads true.
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sp_user_already_asked_to_review", true).apply();
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and a NullPointerException if the
     * id is absent under that parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the first card shows a value (the statistics come from a background thread). */
    private static HomeActivity startHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = home.findViewById(ResourceIds.homeStatistic1);
        // Each round gives the background thread 10 ms of real time, then runs what it posted.
        // After 200 rounds (about 2 s) the loop gives up without failing, and the test's own
        // assertions report the problem.
        for (int i = 0; i < 200 && text(card, ResourceIds.statisticValue).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void homeShowsTheStatisticsOfTheStoredWorkouts() throws InterruptedException {
        answeredRatePrompt();
        store(14, 9, 600, 100);
        store(2, 9, 600, 200);
        store(1, 10, 500, 150);
        Date bestDay = store(1, 18, 700, 250);
        store(0, 9, 300, 100);

        HomeActivity home = startHome();

        View streak = home.findViewById(ResourceIds.homeStatistic1);
        assertEquals("Longest streak (days)", text(streak, ResourceIds.statisticName));
        // The workouts fall 14, 2, 1 and 0 days ago. Days 2, 1 and 0 form a run of 3, while day 14
        // stands alone.
        assertEquals("3", text(streak, ResourceIds.statisticValue));
        // The best day sums its workouts' durations: 500 + 700 s.
        View best = home.findViewById(ResourceIds.homeStatistic2);
        // The date is formatted in the default locale's long date style, so the 18 h of the stored
        // time does not show. Day 1 wins with 1200 s, against 600 s for days 14 and 2 and 300 s
        // for today.
        assertEquals("Best day: " + DateFormat.getDateInstance(DateFormat.LONG).format(bestDay), text(best, ResourceIds.statisticName));
        // The expected value goes through the same TimeUtils.formatDuration, so this assertion
        // does not depend on the duration format.
        assertEquals(TimeUtils.formatDuration(1200, true), text(best, ResourceIds.statisticValue));
        // (100 + 200 + 150 + 250 + 100) / 5
        assertEquals("160", text(home.findViewById(ResourceIds.homeStatistic3), ResourceIds.statisticValue));
    }

    @Test
    public void withoutWorkoutsTheCardsShowTheirEmptyValues() throws InterruptedException {
        answeredRatePrompt();
        HomeActivity home = startHome();

        // With no workouts, the streak shows "0", the best day and the average show "-", and the
        // duration shows the format of 0 s.
        assertEquals("0", text(home.findViewById(ResourceIds.homeStatistic1), ResourceIds.statisticValue));
        View best = home.findViewById(ResourceIds.homeStatistic2);
        assertEquals("Best day: -", text(best, ResourceIds.statisticName));
        assertEquals(TimeUtils.formatDuration(0, true), text(best, ResourceIds.statisticValue));
        assertEquals("-", text(home.findViewById(ResourceIds.homeStatistic3), ResourceIds.statisticValue));
    }

    /** Buttons hand a click on after a short delay. */
    private static String open(HomeActivity home, View view) {
        // Each button forwards its click after a delay; 300 ms of looper time covers that delay.
        // getNextStartedActivity consumes the intent, so each call reads only its own button's
        // start. If nothing was started, started is null and the next line throws.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent started = shadowOf(home).getNextStartedActivity();
        // Explicit intents are named by their component's class; implicit ones, such as the
        // chooser, are named by their action.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void eachButtonOpensItsScreen() throws InterruptedException {
        answeredRatePrompt();
        HomeActivity home = startHome();

        assertEquals("fr.ralvonix.qoach.view.program.activity.SelectProgramActivity", open(home, home.findViewById(ResourceIds.homeSelectProgram)));
        assertEquals(SettingsActivity.class.getName(), open(home, home.findViewById(ResourceIds.homeSettings)));
        assertEquals("fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity", open(home, home.findViewById(ResourceIds.homeStatisticsButton)));
        // The clickable area inside the second statistic card opens the same screen as the
        // statistics button.
        View card = home.findViewById(ResourceIds.homeStatistic2).findViewById(ResourceIds.statisticClickableView);
        assertEquals("fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity", open(home, card));
        assertEquals(Intent.ACTION_CHOOSER, open(home, home.findViewById(ResourceIds.homeFeedback)));
    }

    @Test
    public void theRatePromptAppearsOnceAndNotAgainAfterAnAnswer() {
        // There is no answeredRatePrompt call here, so with fresh preferences the first start
        // launches the rate screen.
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent prompt = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(RateAppActivity.class.getName(), prompt.getComponent().getClassName());

        RateAppActivity rate = Robolectric.buildActivity(RateAppActivity.class, prompt).setup().get();
        rate.findViewById(ResourceIds.rateAppNegative).performClick();
        // Two seconds of looper time let the negative answer take effect and finish the rate
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(rate.isFinishing());
        // The first home screen is torn down before a second one is built from the same stored
        // preferences.
        first.pause().stop().destroy();

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        // This passes when the second home starts nothing at all, or starts something other than
        // the rate screen.
        assertFalse(next != null && RateAppActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @After
    public void unpaidAccount() {
        // Runs after every test, including those that add purchases, so each test starts from the
        // billing client's reset state.
        BillingClient.resetForTest();
    }

    @Test
    public void aPurchaseFoundAtStartSwapsToThePremiumLogoAndTheContentStillShows() {
        answeredRatePrompt();
        // Stored as not premium, while the store holds an acknowledged subscription.
        BillingClient.addPurchaseForTest("fr.ralvonix.qoach.subscription.yearly", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The wait goes through ProgramScreensTest.idleUntil: up to 15 s of looper time, failing
        // if the condition never holds. Full alpha on both views shows that the content faded in
        // after the logo swap.
        ProgramScreensTest.idleUntil(() -> home.findViewById(ResourceIds.homeStatistic1).getAlpha() == 1f
                && home.findViewById(ResourceIds.homeSettings).getAlpha() == 1f);
        LottieAnimationView title = home.findViewById(ResourceIds.homeTitleLottie);
        // The placeholder logos differ by their colour, which the composition's text gives.
        assertEquals(LottieCompositionFactory.fromRawResSync(home, R.raw.home_title_premium).getValue().toString(), title.getComposition().toString());
    }
}
