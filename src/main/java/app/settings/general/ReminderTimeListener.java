/*
 * Handles the result of a three-value picker callback. When it is not canceled, it saves both
 * integers to the fragment's preferences, refreshes the fragment's reminder display and
 * reschedules the reminder.
 */
package app.settings.general;

import android.content.Context;

import app.data.firebase.ReminderScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderTimeListener extends Lambda<Unit> implements Function3<Integer, Integer, Boolean, Unit> {
    public final GeneralSettingsFragment fragment;

    public ReminderTimeListener(GeneralSettingsFragment fragment) {
        // Arity 3 matches the three arguments of Function3.invoke.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer hourOfDay, Integer hour, Boolean canceled) {
        int hourOfDayValue = ((Number)hourOfDay).intValue();
        int hourValue = ((Number)hour).intValue();
        boolean isCanceled = ((Boolean)canceled).booleanValue();
        // A canceled pick returns without touching the stored values or the schedule.
        if (!isCanceled) {
            fragment.getPreferences().edit().putInt("sp_reminder_hour_of_day", hourOfDayValue).putInt("sp_reminder_hour", hourValue).apply();
            GeneralSettingsFragment.refreshReminderHour(fragment, true);
            Context context = fragment.getContext();
            // getContext is null while the fragment is detached, so rescheduling is skipped then,
            // though the preferences are already saved.
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                ReminderScheduler.rescheduleReminder(context);
            }
        }

        return Unit.INSTANCE;
    }
}
