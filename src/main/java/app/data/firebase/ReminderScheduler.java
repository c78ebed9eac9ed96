/*
 * Schedules one exact wake-up alarm that fires ReminderBroadcastReceiver at the saved hour and
 * minute, first cancelling any alarm tied to the same broadcast and request code.
 */
package app.data.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.audio.PrefsProvider;

import fr.ralvonix.qoach.broadcast.ReminderBroadcastReceiver;

import java.util.Calendar;

public final class ReminderScheduler {
    public static final void rescheduleReminder(Context context) {
        SharedPreferences preferences = PrefsProvider.getPreferences(context);
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        // If the service is absent or of another type, the cast yields null and both the cancel
        // and the new alarm are skipped without error.
        AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        Intent reminderBroadcastIntent =
                new Intent(context, ReminderBroadcastReceiver.class);
        // Annule l'alarme précédente si elle existe déjà
        PendingIntent previousIntent = PendingIntent.getBroadcast(
                context,
                10,
                reminderBroadcastIntent,
                PendingIntent.FLAG_NO_CREATE
        );
        // FLAG_NO_CREATE returns the existing PendingIntent or null without creating one, so the
        // cancel only happens when an earlier alarm was registered with request code 10.
        if (previousIntent != null && alarmManager != null) {
            alarmManager.cancel(previousIntent);
        }

        // Same request code and intent as the lookup above, so the next reschedule can find and
        // cancel this alarm.
        PendingIntent reminderIntent =
                PendingIntent.getBroadcast(context, 10, reminderBroadcastIntent, 0);

        Calendar calendarReminder = Calendar.getInstance();
        calendarReminder.setTimeInMillis(System.currentTimeMillis());
        calendarReminder.set(Calendar.HOUR_OF_DAY, preferences.getInt("sp_reminder_hour_of_day", 0));
        // Minute comes from "sp_reminder_hour"; both keys default to 0, so a reminder that was
        // never configured targets midnight.
        calendarReminder.set(Calendar.MINUTE, preferences.getInt("sp_reminder_hour", 0));
        calendarReminder.set(Calendar.SECOND, 0);
        calendarReminder.set(Calendar.MILLISECOND, 0);
        // Si l'heure est déjà passée, le rappel est programmé pour le lendemain
        if (calendarReminder.getTimeInMillis() < System.currentTimeMillis()) {
            // Example: saved 8:30 at 09:00 gives a time already past, so the alarm moves to 8:30
            // tomorrow; at 8:30:15 it also moves, because seconds were zeroed.
            calendarReminder.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (alarmManager != null) {
            // setExact fires once; nothing here repeats it daily.
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendarReminder.getTimeInMillis(),
                    reminderIntent
            );
        }
    }
}
