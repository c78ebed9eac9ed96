/*
 * Shows a time picker dialog and reports the outcome through a three-argument callback: the chosen
 * hour and minute with false, or -1, -1 and true when the user cancels. The initial time comes
 * from the constructor, where -1 stands for the current time.
 */
package app.settings.general;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import fr.ralvonix.qoach.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
	public int initialHour;
	public int initialMinute;
	/**
	 * Must be set before the user picks or cancels. This class keeps none of its fields in saved
	 * state, so a recreated instance starts with null here.
	 */
	public Function3<? super Integer, ? super Integer, ? super Boolean, Unit> callback;
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// -1 means: use the current time.
		final Calendar calendar = Calendar.getInstance();
		final int hour = initialHour == -1 ? calendar.get(Calendar.HOUR_OF_DAY) : initialHour;
		final int minute = initialMinute == -1 ? calendar.get(Calendar.MINUTE) : initialMinute;
		// The clock follows the device's 24-hour setting. For example, with both initial values at
		// -1 at 14:05, the dialog opens at 14:05.
		return new TimePickerDialog(getActivity(), R.style.AppTheme_Dialog, this, hour, minute, DateFormat.is24HourFormat(getActivity()));
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		callback.invoke(hourOfDay, minute, false);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// The -1 values and the true flag let the callback tell a cancel apart from a chosen time.
		callback.invoke(-1, -1, true);
	}
	
	/**
	 * The framework uses this constructor when it recreates the fragment.
	 */
	public TimePickerFragment() {
		this(-1, -1, null);
	}
	
	public TimePickerFragment(int initialHour, int initialMinute, Function3<? super Integer, ? super Integer, ? super Boolean, Unit> callback) {
		super();
		this.initialHour = initialHour;
		this.initialMinute = initialMinute;
		this.callback = callback;
	}
}
