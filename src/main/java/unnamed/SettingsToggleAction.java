/*
 * Persists settings switches for a GeneralSettingsFragment: code 0 stores the reminder flag and
 * refreshes the reminder hour, and code 1 stores the audio flag. The audio key is the same one
 * WorkoutControlClickListener writes when the workout's sound button is tapped.
 */
package unnamed;

import app.settings.general.GeneralSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int action;
    public final Object target;

    public SettingsToggleAction(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                ((GeneralSettingsFragment) this.target).getPreferences().edit().putBoolean("sp_audio_enabled", obj.booleanValue()).apply();
                return Unit.INSTANCE;
            }
            throw null;
        } else if (i == 0) {
            boolean booleanValue = obj.booleanValue();
            ((GeneralSettingsFragment) this.target).getPreferences().edit().putBoolean("sp_reminder_enabled", booleanValue).apply();
            // apply() updates the in-memory preferences at once, so readers of the flag right
            // after this call, such as the time-picker check in SettingsFragmentAction, see the
            // new value.
            GeneralSettingsFragment.refreshReminderHour((GeneralSettingsFragment) this.target, booleanValue);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
