/*
 * Builds the general settings screen as a flat list of rows in one RecyclerView, grouped into
 * subscription, theme, health, units, notifications and information sections. Row values are read
 * from shared preferences when the view is created. Click and toggle handlers are action objects
 * that hold this fragment. The static helpers below edit the kept row fields in place and then
 * notify the adapter for just those rows, so they expect onViewCreated to have built the rows and
 * adapter first. Reminder times are picked through TimePickerFragment, which is tagged so that a
 * restored picker can be reconnected.
 */
package app.settings.general;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.broadcast.ReminderBroadcastReceiver;

import app.ResourceIds;
import app.audio.PrefsProvider;
import app.billing.PrefsFragment;
import app.billing.Row;
import app.billing.RowCheckBox;
import app.billing.RowDefault;
import app.billing.RowFootnote;
import app.billing.RowSpacer;
import app.billing.RowStepper;
import app.billing.RowSwitch;
import app.billing.RowTitle;
import app.billing.ViewTypeDividerItemDecoration;
import app.data.firebase.ReminderScheduler;
import app.model.GradientPreset;
import app.model.Weight;
import app.model.WeightUnit;
import app.subscription.row.PromoRow;
import app.subscription.row.RowSubscription;
import app.subscription.row.SubscriptionAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import unnamed.SettingsFragmentAction;
import unnamed.SettingsToggleAction;

public final class GeneralSettingsFragment extends PrefsFragment {
	public SubscriptionAdapter adapter;
	/**
	 * The adapter shares this list object. The subscription row is always at index 0, and onResume
	 * depends on that position.
	 */
	public ArrayList<Row> rows = new ArrayList<>();
	
	/**
	 * References to rows that change after creation, so the helpers can edit them and find their
	 * positions with indexOf.
	 */
	public RowDefault rowWebsite;
	public RowDefault rowAppVersion;
	public RowDefault rowShareApp;
	public RowCheckBox rowWeightMetric;
	public RowCheckBox rowWeightImperial;
	public RowDefault rowReminderHour;
	public RowStepper rowWeight;
	public RowSwitch rowReminders;
	public RowSwitch rowWorkoutSounds;
	
	/**
	 * Loaded from preferences in onViewCreated. Unit changes are saved through this object.
	 */
	public Weight userWeight;
	
	public HashMap _$_findViewCache;
	
	/**
	 * Looks up a view in the current view hierarchy and memoises it by id, returning null while
	 * the fragment has no view.
	 */
	public View _$_findCachedViewById(int id) {
		if (_$_findViewCache == null)
			_$_findViewCache = new HashMap();
		View view = (View) _$_findViewCache.get(id);
		// A cached null still counts as a miss, so later calls retry the lookup.
		if (view == null) {
			View mView = getView();
			if (mView == null) return null;
			view = mView.findViewById(id);
			_$_findViewCache.put(id, view);
		}
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views belong to the destroyed hierarchy, so a new view must not receive them.
		if (_$_findViewCache != null)
			_$_findViewCache.clear();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refresh the subscription row.
		if (!rows.isEmpty()) {
			// Only position 0 rebinds. The guard skips this when the rows have not been built.
			adapter.notifyItemRangeChanged(0, 1);
		}
	}
	
	@Override
	public void refresh() {
		// Clearing the cache makes the next lookup search the current view.
		if (_$_findViewCache != null)
			_$_findViewCache.clear();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings_general, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The same RecyclerView is fetched several times below, and every call after the first is
		// served from the cache.
		final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
		((RecyclerView) GeneralSettingsFragment.this._$_findCachedViewById(ResourceIds.settingsGeneralRecyclerView)).setHasFixedSize(true);
		RecyclerView settingsGeneralRecyclerView = (RecyclerView) GeneralSettingsFragment.this._$_findCachedViewById(ResourceIds.settingsGeneralRecyclerView);
		settingsGeneralRecyclerView.setLayoutManager(layoutManager);
		final RecyclerView settingsGeneralRecyclerView1 = (RecyclerView) GeneralSettingsFragment.this._$_findCachedViewById(ResourceIds.settingsGeneralRecyclerView);
		Context requireContext = GeneralSettingsFragment.this.requireContext();
		// Dividers are drawn only for rows whose view type is in this list.
		List<Integer> dividedViewTypes = Arrays.asList(8, 9, 12);
		settingsGeneralRecyclerView1.addItemDecoration(new ViewTypeDividerItemDecoration(requireContext, DividerItemDecoration.VERTICAL, false, dividedViewTypes, true));
		// The adapter wraps the rows list itself, so the rows added below appear after the final
		// notifyDataSetChanged.
		adapter = new SubscriptionAdapter(rows);
		RecyclerView settingsGeneralRecyclerView2 = (RecyclerView) GeneralSettingsFragment.this._$_findCachedViewById(ResourceIds.settingsGeneralRecyclerView);
		settingsGeneralRecyclerView2.setAdapter(adapter);
		// A view made again for this fragment (back from the back stack) starts from no rows.
		rows.clear();
		// A time picker restored with the activity reports to this screen again.
		TimePickerFragment timePicker = (TimePickerFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("timePicker");
		// A restored picker was rebuilt through its no-argument constructor and has no callback,
		// so one is attached here.
		if (timePicker != null) timePicker.callback = new ReminderTimeListener(this);
		// Add subscription row.
		rows.add(new RowSubscription(new SettingsFragmentAction(1,this)));
		rows.add(RowSpacer.INSTANCE);
		 
		// Add themes
		rows.add(new RowTitle(R.string.settings_general_theme, R.drawable.ic_moon_star));
		rows.add(PromoRow.INSTANCE);
		rows.add(RowSpacer.INSTANCE);
		
		// Add health.
		SharedPreferences preferences = PrefsProvider.getPreferences(requireContext());
		// With no stored weight, the value is 0.
		int weightValue = preferences.getInt("sp_weight", 0);
		// Any nonzero stored unit means pounds. A missing key or 0 gives kilograms, and a stored 1
		// gives POUND.
		WeightUnit weightUnit = preferences.getInt("sp_weight_unit", 0) != 0 ? WeightUnit.POUND : WeightUnit.KILOGRAM;
		userWeight = new Weight(weightValue, weightUnit);
		Weight.formatWeight(userWeight, false, 1);
		String rowWeightTitle = userWeight.getWeightLabel(requireContext());
		String rowWeightValue = Weight.formatWeight(userWeight, false, 1);
		rowWeight = new RowStepper(rowWeightTitle, rowWeightValue, null, null, 12);
		rowWeight.onMinusClicked = new SettingsFragmentAction(2,this);
		rowWeight.onPlusClicked = new SettingsFragmentAction(3,this);
		
		rows.add(new RowTitle(R.string.settings_general_health, R.drawable.ic_folder_health));
		rows.add(rowWeight);
		rows.add(new RowFootnote(R.string.settings_general_weight_help));
		rows.add(RowSpacer.INSTANCE);
		
		// Add units.
		rows.add(new RowTitle(R.string.settings_general_units, R.drawable.ic_ruler));
		// Exactly one of the two boxes starts selected, matching the loaded unit.
		rowWeightMetric = new RowCheckBox(R.string.settings_general_units_metric, userWeight.unit == WeightUnit.KILOGRAM, new SettingsFragmentAction(4,this));
		rowWeightImperial = new RowCheckBox(R.string.settings_general_units_imperial, userWeight.unit == WeightUnit.POUND, new SettingsFragmentAction(5,this));
		rows.add(rowWeightMetric);
		rows.add(rowWeightImperial);
		rows.add(RowSpacer.INSTANCE);
		
		// Add notifications & sounds.
		rows.add(new RowTitle(R.string.settings_general_notifications_sounds, R.drawable.ic_bell));
		boolean reminderEnabled = getPreferences().getBoolean("sp_reminder_enabled", false);
		rowReminders = new RowSwitch(R.string.settings_general_reminders, reminderEnabled, new SettingsToggleAction(0,this));
		final Calendar calendar = Calendar.getInstance();
		// Only the hour and minute are set. The date stays today's and serves only for formatting.
		// The key sp_reminder_hour supplies the minute.
		calendar.set(Calendar.HOUR_OF_DAY, getPreferences().getInt("sp_reminder_hour_of_day", 0));
		calendar.set(Calendar.MINUTE, getPreferences().getInt("sp_reminder_hour", 0));
		// With reminders on, a stored 7 and 30 format as a short locale time such as 7:30 AM. With
		// reminders off, the row shows the disabled text.
		String value = reminderEnabled ? DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime()) : getString(R.string.settings_general_daily_reminder_disabled);
		// The hour row is enabled only while reminders are on.
		rowReminderHour = new RowDefault(R.string.settings_general_reminder_hour, value, reminderEnabled, true, null, null, new SettingsFragmentAction(6,this), 48);
		// Workout sounds default to on when the key is missing.
		rowWorkoutSounds = new RowSwitch(R.string.settings_general_sounds_during_workout, getPreferences().getBoolean("sp_audio_enabled", true), new SettingsToggleAction(1,this));
		rows.add(rowReminders);
		rows.add(rowReminderHour);
		rows.add(rowWorkoutSounds);
		rows.add(RowSpacer.INSTANCE);
		
		// Add information.
		rows.add(new RowTitle(R.string.settings_general_information, R.drawable.ic_info));
		rowShareApp = new RowDefault(R.string.settings_general_information_share, null, false, true, null, null,new SettingsFragmentAction(7,this), 54);
		rowShareApp.rightIcon = requireContext().getDrawable(R.drawable.ic_heart);
		rowShareApp.rightIconGradient = GradientPreset.PRIMARY;
		rowWebsite = new RowDefault(R.string.settings_general_information_website, "studio.example",false,true,null,null, new SettingsFragmentAction(0,this),52);
		rowAppVersion = new RowDefault(R.string.settings_general_information_version, "2.0.2 (115)",false,false,null,null,null,124);
		rows.add(rowShareApp);
		rows.add(rowWebsite);
		rows.add(rowAppVersion);
		// The whole list was rebuilt, so one full refresh is used.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Syncs the hour row with the reminder switch. When enabled, the row shows the stored time and
	 * the reminder is rescheduled. When disabled, the row shows the disabled text and any pending
	 * alarm is cancelled.
	 */
	public static final void refreshReminderHour(GeneralSettingsFragment receiver, boolean enabled) {
		if (enabled) {
			final Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, receiver.getPreferences().getInt("sp_reminder_hour_of_day", 0));
			calendar.set(Calendar.MINUTE, receiver.getPreferences().getInt("sp_reminder_hour", 0));
			receiver.rowReminderHour.value = DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
			receiver.rowReminderHour.isEnabled = true;
			Context context = receiver.getContext();
			// A detached fragment has no context, and then only the row is updated.
			if (context != null) {
				ReminderScheduler.rescheduleReminder(context);
			}
		} else {
			receiver.rowReminderHour.value = receiver.getString(R.string.settings_general_daily_reminder_disabled);
			receiver.rowReminderHour.isEnabled = false;
			Context context = receiver.getContext();
			if (context != null) {
				// Cancel the pending reminder alarm, if any.
				final Object systemService = context.getSystemService(Context.ALARM_SERVICE);
				final AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
				// With FLAG_NO_CREATE this returns null when no matching broadcast is pending, so
				// nothing is created just to be cancelled. The request code and intent must match
				// those used when scheduling, or no match is found.
				final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10, new Intent(context, ReminderBroadcastReceiver.class), PendingIntent.FLAG_NO_CREATE);
				if (pendingIntent != null && alarmManager != null)
					alarmManager.cancel(pendingIntent);
			}
		}
		// Only the hour row rebinds, and the payload is forwarded to the adapter's bind call.
		receiver.adapter.notifyItemChanged(receiver.rows.indexOf(receiver.rowReminderHour), Unit.INSTANCE);
	}
	
	/**
	 * Applies a unit choice. The two checkboxes are set so only the matching one stays selected,
	 * the weight is saved with the new unit, and the weight row's title and value are rebuilt.
	 */
	public static final void refreshWeightUnits(GeneralSettingsFragment receiver, WeightUnit unit) {
		receiver.rowWeightMetric.isSelected = unit == WeightUnit.KILOGRAM;
		receiver.rowWeightImperial.isSelected = unit == WeightUnit.POUND;
		Weight.save(receiver.userWeight, receiver.requireContext(), null, unit, 2);
		// The title and value are rebuilt from userWeight after the save call.
		receiver.rowWeight.title = receiver.userWeight.getWeightLabel(receiver.requireContext());
		receiver.rowWeight.setValue(Weight.formatWeight(receiver.userWeight, false, 1));
		// Each of the three changed rows is notified at its own position.
		receiver.adapter.notifyItemChanged(receiver.rows.indexOf(receiver.rowWeightMetric), Unit.INSTANCE);
		receiver.adapter.notifyItemChanged(receiver.rows.indexOf(receiver.rowWeightImperial), Unit.INSTANCE);
		receiver.adapter.notifyItemChanged(receiver.rows.indexOf(receiver.rowWeight), Unit.INSTANCE);
	}
	
	/**
	 * Opens the picker at the stored reminder time. When nothing is stored, both values default to
	 * 0, so the picker opens at midnight rather than the current time, because only -1 selects the
	 * current time.
	 */
	public static final void showTimePicker(GeneralSettingsFragment receiver) {
		final FragmentActivity activity = receiver.getActivity();
		if (activity != null) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			if (fragmentManager != null) {
				final int hourOfDay = receiver.getPreferences().getInt("sp_reminder_hour_of_day", 0);
				final int hour = receiver.getPreferences().getInt("sp_reminder_hour", 0);
				TimePickerFragment timePickerFragment = new TimePickerFragment(hourOfDay, hour, new ReminderTimeListener(receiver));
				// This tag must match the lookup in onViewCreated so that a restored picker is
				// reconnected.
				timePickerFragment.show(fragmentManager, "timePicker");
			}
		}
	}
	
	/**
	 * Accessors that let code outside the fragment reach the weight row and weight.
	 */
	public static final RowStepper getRowWeight(GeneralSettingsFragment receiver) {
		return receiver.rowWeight;
	}
	
	public static final Weight getUserWeight(GeneralSettingsFragment receiver) {
		return receiver.userWeight;
	}
}
