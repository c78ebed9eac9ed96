package app.billing;

import android.view.View;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.MaterialTextView;

/**
 * Holds the month and year text views of a calendar header row, looked up once here.
 */
public final class CalendarHeaderHolder extends u.f.a.d.i {
    public final MaterialTextView monthText;
    public final MaterialTextView yearText;

    public CalendarHeaderHolder(View view) {
        super(view);
        monthText = (MaterialTextView) view.findViewById(R.id.calendarMonthValue);
        yearText = (MaterialTextView) view.findViewById(R.id.calendarYearValue);
    }
}
