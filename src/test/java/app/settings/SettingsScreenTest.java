/*
 * Drives the settings screen under Robolectric, using a tall screen qualifier so that the general
 * settings list lays out all its rows. Helpers find a row by walking the view tree for a RowView
 * whose title text matches, press stepper buttons with raw touch events, and read each row's value
 * text. Tests then check what was stored in PrefsProvider's preferences, the AlarmManager shadow's
 * alarms, the posted notification and the started intents. Every action is followed by idling the
 * main looper so that posted work runs before the assertions. Night mode is reset after each test
 * because AppCompatDelegate keeps it statically.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.PrefsProvider;
import app.billing.RowThemeView;
import app.data.firebase.ReminderScheduler;
import app.model.ThemeMode;
import app.settings.general.GeneralSettingsFragment;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.broadcast.ReminderBroadcastReceiver;
import fr.ralvonix.qoach.util.ui.RowView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;
import fr.ralvonix.qoach.view.settings.activity.SettingsActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen as a user drives it: theme, weight and units, reminder, sounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SettingsScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the app reads, so tests seed values before open() and read them back
     * after each action.
     */
    private final SharedPreferences prefs = PrefsProvider.getPreferences(context);

    @After
    public void resetNightMode() {
        // Without this reset, a dark theme chosen in one test would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<SettingsActivity> open() {
        // setup() drives create, start and resume; the idle that follows lets posted layout build
        // the list rows before any lookup.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        return controller;
    }

    /** The row whose title reads the given string. */
    private static RowView row(View root, int titleRes) {
        // Resolves the string through the row's own context, then matches it as text.
        return row(root, root.getContext().getString(titleRes));
    }

    private static RowView row(View root, String title) {
        RowView found = find(root, title);
        // Fails with the missing title named instead of a later NullPointerException.
        assertNotNull("row " + title, found);
        return found;
    }

    /**
     * Depth-first search in child order that returns the first matching row. Titles are compared
     * with contentEquals because getText() gives a CharSequence that may be spanned. A RowView
     * without a rowTitle view is not matched, but its children are still searched.
     */
    private static RowView find(View view, String title) {
        if (view instanceof RowView) {
            TextView text = view.findViewById(R.id.rowTitle);
            if (text != null && title.contentEquals(text.getText())) return (RowView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RowView found = find(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One short press of a stepper button (it repeats while held). */
    private static void press(View button) {
        // The idle between down and up runs only what is due now, so a delayed repeat never fires
        // and the value moves by exactly one step.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static String value(View row) {
        // Returns the shown text, such as "-" for an unset weight.
        return ((TextView) row.findViewById(R.id.rowValue)).getText().toString();
    }

    private String weightTitle(int unitRes) {
        // The weight row's title embeds the unit name, so the row must be looked up again under
        // the new title after the unit changes.
        return context.getString(R.string.settings_general_weight, context.getString(unitRes));
    }

    private View root(ActivityController<SettingsActivity> controller) {
        // The general settings RecyclerView that holds every row.
        return controller.get().findViewById(R.id.settingsGeneralRecyclerView);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void darkTheme_isAppliedStoredAndHoldsAfterRestart() {
        ActivityController<SettingsActivity> settings = open();
        // Clicks the dark option on the theme row.
        settings.get().findViewById(R.id.rowThemeDarkSelection).performClick();
        // Advances the clock by 500 ms so that delayed work posted by the click also runs.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default of 1 means a missing key can't pass; 2 is the stored value for dark.
        assertEquals(2, prefs.getInt("sp_theme", 1));

        // Destroys the first screen so that the second one is built only from stored state.
        settings.pause().stop().destroy();
        ActivityController<SettingsActivity> again = open();
        RowThemeView themeRow = findTheme(root(again));
        // The new theme row reads the stored value back as DARK.
        assertEquals(ThemeMode.DARK, themeRow.getCurrentTheme());
    }

    private static RowThemeView findTheme(View view) {
        // Depth-first; returns the first theme row in child order.
        if (view instanceof RowThemeView) return (RowThemeView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RowThemeView found = findTheme(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void weightStepperAndUnits_storeAndConvert() {
        ActivityController<SettingsActivity> controller = open();
        View weightRow = row(root(controller), weightTitle(R.string.settings_general_kilogram));
        // An unset weight shows a dash.
        assertEquals("-", value(weightRow));

        // An unset weight starts at 60, then steps by one.
        press(weightRow.findViewById(R.id.stepperPlus));
        press(weightRow.findViewById(R.id.stepperPlus));
        // Two presses: the first sets the 60 start, the second steps to 61.
        assertEquals(61, prefs.getInt("sp_weight", 0));
        // Looked up again because the list may rebind the row after a change.
        assertEquals("61", value(row(root(controller), weightTitle(R.string.settings_general_kilogram))));

        row(root(controller), R.string.settings_general_units_imperial).findViewById(R.id.rowCheckbox).performClick();
        idle();
        // 61 kg is 134.48 lb, rounded to 134.
        assertEquals(134, prefs.getInt("sp_weight", 0));
        // 1 is the stored code for pounds.
        assertEquals(1, prefs.getInt("sp_weight_unit", 0));
        // The row now carries the pound title.
        assertEquals("134", value(row(root(controller), weightTitle(R.string.settings_general_pound))));

        row(root(controller), R.string.settings_general_units_metric).findViewById(R.id.rowCheckbox).performClick();
        idle();
        // 134 lb is 60.78 kg, which rounds back to 61.
        assertEquals(61, prefs.getInt("sp_weight", 0));
        // The default of 1 means only a stored 0 (kilograms) passes.
        assertEquals(0, prefs.getInt("sp_weight_unit", 1));
    }

    @Test
    public void weightStepper_neverGoesBelowTen() {
        // Seeded at 11 before the screen opens, so two presses would go below the floor if
        // unchecked.
        prefs.edit().putInt("sp_weight", 11).apply();
        ActivityController<SettingsActivity> controller = open();
        View minus = row(root(controller), weightTitle(R.string.settings_general_kilogram)).findViewById(R.id.stepperMinus);
        press(minus);
        press(minus);
        // The first press reaches 10 and the second stays there.
        assertEquals(10, prefs.getInt("sp_weight", 0));
    }

    @Test
    public void reminder_onAtChosenTime_firesNotificationOpeningHome_rearms_thenOff() {
        ActivityController<SettingsActivity> controller = open();
        // The time row only opens the picker once reminders are on.
        row(root(controller), R.string.settings_general_reminder_hour).findViewById(R.id.rowContainer).performClick();
        idle();
        // No picker appears while reminders are off.
        assertNull(ShadowDialog.getLatestDialog());

        // Turning the switch on stores the flag and schedules an alarm at once.
        row(root(controller), R.string.settings_general_reminders).findViewById(R.id.rowSwitch).performClick();
        idle();
        assertTrue(prefs.getBoolean("sp_reminder_enabled", false));
        assertNotNull(alarms().peekNextScheduledAlarm());

        // A time a minute ago, so the next one is tomorrow.
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.MINUTE, -1);
        int hour = chosen.get(Calendar.HOUR_OF_DAY);
        int minute = chosen.get(Calendar.MINUTE);
        row(root(controller), R.string.settings_general_reminder_hour).findViewById(R.id.rowContainer).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to the chosen time; the positive button then calls the time-set
        // listener.
        picker.updateTime(hour, minute);
        picker.onClick(picker, TimePickerDialog.BUTTON_POSITIVE);
        idle();
        assertEquals(hour, prefs.getInt("sp_reminder_hour_of_day", -1));
        // The key "sp_reminder_hour" holds the minute, and "sp_reminder_hour_of_day" holds the
        // hour.
        assertEquals(minute, prefs.getInt("sp_reminder_hour", -1));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // Only one alarm remains, so the new time replaced the one set when the switch was turned
        // on.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertReminderAt(alarm, hour, minute);
        // A time one minute in the past lands on tomorrow, about 23 h 59 min ahead, so it must be
        // more than 23 hours away.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23));

        alarms().fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 101 is the id the receiver posts the reminder under.
        Notification notification = shadowOf(notifications).getNotification(101);
        assertNotNull(notification);
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent may hold a stack of intents; the last one opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
        // Firing re-arms exactly one alarm for the same time of day.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertReminderAt(alarms().peekNextScheduledAlarm(), hour, minute);

        row(root(controller), R.string.settings_general_reminders).findViewById(R.id.rowSwitch).performClick();
        idle();
        assertFalse(prefs.getBoolean("sp_reminder_enabled", true));
        // Turning reminders off removes the alarm.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(context.getString(R.string.settings_general_daily_reminder_disabled),
                value(row(root(controller), R.string.settings_general_reminder_hour)));
    }

    private static void assertReminderAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        // The trigger time is read back in the local time zone to compare hour and minute.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // RTC_WAKEUP: a wall-clock alarm that wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm is delivered to ReminderBroadcastReceiver.
        assertEquals(ReminderBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void rescheduling_replacesTheEarlierAlarm_andALaterTimeFallsToday() {
        Calendar later = Calendar.getInstance();
        // Two minutes from now, so the next occurrence falls today. Just before midnight the hour
        // rolls past, but the alarm is still under two minutes away.
        later.add(Calendar.MINUTE, 2);
        prefs.edit().putInt("sp_reminder_hour_of_day", later.get(Calendar.HOUR_OF_DAY))
                .putInt("sp_reminder_hour", later.get(Calendar.MINUTE)).apply();
        ReminderScheduler.rescheduleReminder(context);
        // Called twice to check that rescheduling replaces the alarm instead of adding another.
        ReminderScheduler.rescheduleReminder(context);
        assertEquals(1, alarms().getScheduledAlarms().size());
        long inMs = alarms().peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // The alarm sits at the start of the chosen minute, so it is more than one and at most two
        // minutes away.
        assertTrue(inMs > 0 && inMs <= TimeUnit.MINUTES.toMillis(2));
    }

    @Test
    public void soundsSwitch_changesWhatTheWorkoutReads() {
        ActivityController<SettingsActivity> controller = open();
        row(root(controller), R.string.settings_general_sounds_during_workout).findViewById(R.id.rowSwitch).performClick();
        idle();
        // The default of true means only a stored false passes.
        assertFalse(PrefsProvider.getPreferences(context).getBoolean("sp_audio_enabled", true));
    }

    @Test
    public void shareAndWebsiteRowsOpenTheirScreens_andTheVersionShows() {
        ActivityController<SettingsActivity> controller = open();
        row(root(controller), R.string.settings_general_information_share).findViewById(R.id.rowContainer).performClick();
        idle();
        // getNextStartedActivity consumes each intent, so the share row must be checked before the
        // website row.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        row(root(controller), R.string.settings_general_information_website).findViewById(R.id.rowContainer).performClick();
        idle();
        Intent website = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://fitapp.example", website.getDataString());

        // The version row shows the version name with the version code in parentheses.
        assertEquals("2.0.2 (115)", value(row(root(controller), R.string.settings_general_information_version)));
    }

    private static GeneralSettingsFragment fragment(ActivityController<SettingsActivity> controller) {
        // The general settings fragment is the first and only fragment the activity adds.
        return (GeneralSettingsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aViewMadeAgainListsEachRowOnce_andARowLeavingTheListGetsNoDividerSpace() {
        ActivityController<SettingsActivity> controller = open();
        GeneralSettingsFragment fragment = fragment(controller);
        int rows = fragment.rows.size();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // Detaching and re-attaching destroys and rebuilds the fragment's view on the same
        // fragment instance, so the row list must not be built on top of the old one.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        idle();
        assertEquals(rows, fragment.rows.size());
        RecyclerView list = (RecyclerView) root(controller);
        // The adapter shows exactly the rows the fragment holds.
        assertEquals(rows, list.getAdapter().getItemCount());

        // Removed, its holder has no adapter position until the next layout.
        View leaving = list.getChildAt(1);
        fragment.rows.remove(1);
        fragment.adapter.notifyItemRemoved(1);
        // Starts non-empty, so an emptied Rect shows the decoration cleared it.
        Rect offsets = new Rect(1, 1, 1, 1);
        // The first decoration is the divider; it is queried with a fresh State before any new
        // layout.
        list.getItemDecorationAt(0).getItemOffsets(offsets, leaving, list, new RecyclerView.State());
        assertTrue(offsets.isEmpty());
    }

    @Test
    public void aTimePickerOpenWhileTheScreenIsMadeAgainStillSetsTheReminder() {
        // Enabled first, because the time row opens the picker only when reminders are on.
        prefs.edit().putBoolean("sp_reminder_enabled", true).apply();
        ActivityController<SettingsActivity> controller = open();
        row(root(controller), R.string.settings_general_reminder_hour).findViewById(R.id.rowContainer).performClick();
        idle();
        // The picker stays open while the activity is rebuilt.
        controller.recreate();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.onClick(picker, TimePickerDialog.BUTTON_POSITIVE);
        idle();
        // The dialog left from before the rebuild still writes both stored values.
        assertEquals(7, prefs.getInt("sp_reminder_hour_of_day", -1));
        assertEquals(30, prefs.getInt("sp_reminder_hour", -1));
    }
}
