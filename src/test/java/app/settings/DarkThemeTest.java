package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.audio.PrefsProvider;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.StartTest;
import fr.ralvonix.qoach.view.settings.activity.SettingsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored theme, applied at start, gives the screens a dark or light look. */
@RunWith(RobolectricTestRunner.class)
public class DarkThemeTest {

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the app with the given sp_theme and opens the settings: window background, title colour. */
    private static int[] settingsColours(int theme) throws Exception {
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("sp_theme", theme).commit();
        StartTest.restart();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int background = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        int title = ((TextView) activity.findViewById(R.id.settingsTitle)).getCurrentTextColor();
        // The theme row applies its stored theme again 400 ms after it is built: let that run here,
        // not in the next start, where animation frames may carry the clock past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return new int[] {background, title};
    }

    private static boolean dark(int colour) {
        return Color.red(colour) + Color.green(colour) + Color.blue(colour) < 3 * 128;
    }

    @Test
    public void darkDrawsADarkWindowWithLightTitle_lightStaysAsBefore() throws Exception {
        int[] dark = settingsColours(2);
        assertTrue(Integer.toHexString(dark[0]), dark(dark[0]));
        assertFalse(Integer.toHexString(dark[1]), dark(dark[1]));

        int[] light = settingsColours(0);
        assertEquals(0xFFF2F2F7, light[0]);
        assertTrue(Integer.toHexString(light[1]), dark(light[1]));
    }
}
