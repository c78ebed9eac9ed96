/*
 * Builds the rate screen on its own and checks that the review flag starts false. It taps the
 * positive button and advances the looper by 2 s, then checks three results: a store listing was
 * started, the flag is now true, and the screen is finishing. HomeActivityTest reads the same
 * sp_user_already_asked_to_review key to decide whether to show this screen.
 */
package fr.ralvonix.qoach.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ResourceIds;
import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;

@RunWith(RobolectricTestRunner.class)
public class RateAppActivityTest {

    @Test
    public void rateOpensTheStoreListingStoresTheAnswerAndCloses() {
        RateAppActivity rate = Robolectric.buildActivity(RateAppActivity.class).setup().get();
        assertFalse(rate.getPrefs().getBoolean("sp_user_already_asked_to_review", false));

        rate.findViewById(ResourceIds.rateAppPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(shadowOf(rate).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
        assertTrue(rate.getPrefs().getBoolean("sp_user_already_asked_to_review", false));
        assertTrue(rate.isFinishing());
    }
}
