/*
 * Checks Weight's stored value as it moves between kilograms and pounds, and the calories it gives
 * for a workout duration.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;

import app.audio.PrefsProvider;
import app.model.Weight;
import app.model.WeightUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stored weight's units and the calories it gives. */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    @Test
    public void weight_convertsBetweenUnits_andUnsetShowsADash() {
        // A bare activity that serves only as a Context for the preferences.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Weight weight = Weight.fromPreferences(activity);
        // An unset weight formats as a dash.
        assertEquals("-", Weight.formatWeight(weight, false, 1));

        Weight.save(weight, activity, 70, null, 4);
        // Switching to pounds converts the stored value: 70 kg × 2.2046 = 154.3, stored as 154.
        Weight.save(weight, activity, null, WeightUnit.POUND, 2);
        SharedPreferences prefs = PrefsProvider.getPreferences(activity);
        assertEquals(154, prefs.getInt("sp_weight", 0));
        assertEquals(70, Weight.fromPreferences(activity).getDisplayWeight(true));

        Weight.save(weight, activity, null, WeightUnit.KILOGRAM, 2);
        // Back to kilograms: 154 lb is 69.85 kg, which rounds to 70.
        assertEquals(70, prefs.getInt("sp_weight", 0));
        // The default of 1 means only a stored 0 (kilograms) passes.
        assertEquals(0, prefs.getInt("sp_weight_unit", 1));
        // 600 s at 70 kg: 600 x 35 x 70/60 / 200 = 122.5, rounded to even.
        assertEquals(122, Weight.estimateCalories(activity, 600));
    }
}
