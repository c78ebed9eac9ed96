package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.audio.PrefsProvider;
import app.billing.RowThemeView;
import app.model.ThemeMode;
import app.model.Weight;
import app.model.WeightUnit;

import fr.ralvonix.qoach.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme picker row and the stored weight's units. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAndWeightTest {

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeRow_darkIsStoredAppliedAndReadBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RowThemeView row = new RowThemeView(activity, null);
        assertEquals(ThemeMode.AUTO, row.getCurrentTheme());

        row.findViewById(R.id.rowThemeDarkSelection).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(2, PrefsProvider.getPreferences(activity).getInt("sp_theme", 1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(ThemeMode.DARK, new RowThemeView(activity, null).getCurrentTheme());
    }

    @Test
    public void weight_convertsBetweenUnits_andUnsetShowsADash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Weight weight = Weight.fromPreferences(activity);
        assertEquals("-", Weight.formatWeight(weight, false, 1));

        Weight.save(weight, activity, 70, null, 4);
        Weight.save(weight, activity, null, WeightUnit.POUND, 2);
        SharedPreferences prefs = PrefsProvider.getPreferences(activity);
        assertEquals(154, prefs.getInt("sp_weight", 0));
        assertEquals(70, Weight.fromPreferences(activity).getDisplayWeight(true));

        Weight.save(weight, activity, null, WeightUnit.KILOGRAM, 2);
        assertEquals(70, prefs.getInt("sp_weight", 0));
        assertEquals(0, prefs.getInt("sp_weight_unit", 1));
        // 600 s at 70 kg: 600 x 35 x 70/60 / 200 = 122.5, rounded to even.
        assertEquals(122, Weight.estimateCalories(activity, 600));
    }
}
