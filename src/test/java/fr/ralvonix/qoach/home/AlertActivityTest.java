/*
 * Drives the alert through its public entry point. A bare host Activity calls show(), the Intent
 * it would start is taken from the host's shadow, and that Intent builds the AlertActivity, so the
 * extras are exactly what callers pass. The tests then check the title and both ways the alert
 * closes: by timeout and by a tap. idleFor advances the main looper's clock, so these timings are
 * simulated, not waited out.
 */
package fr.ralvonix.qoach.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ResourceIds;
import app.model.GradientPreset;
import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.AlertActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    private ActivityController<AlertActivity> showAlert() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlertActivity.Companion.show(host, R.string.home_feedback, R.drawable.ic_fire, GradientPreset.RED);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call of
        // showAlert sees only its own start.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AlertActivity.class, intent).setup();
    }

    @Test
    public void alertShowsItsTitleAndClosesByItself() {
        AlertActivity alert = showAlert().get();
        // "Feedback" is the text of R.string.home_feedback in the default test locale.
        assertEquals("Feedback", ((TextView) alert.findViewById(ResourceIds.alertTitle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After 1 s the alert is still open. The further 4 s below bring the clock to 5 s, so
        // together the two steps bracket the close time.
        assertFalse(alert.isFinishing());
        // Three seconds after it opened, it fades out and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(alert.isFinishing());
    }

    @Test
    public void alertClosesOnTap() {
        AlertActivity alert = showAlert().get();
        // The tap closes the alert well before the timeout: within 1 s, which also covers its
        // fade.
        alert.findViewById(ResourceIds.alertContainer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(alert.isFinishing());
    }
}
