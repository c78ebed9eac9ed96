/*
 * Holds the month and year text views of a calendar month header for the calendar view library.
 */
package app.billing;

import android.view.View;

import com.kizitonwose.calendarview.ui.ViewContainer;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.MaterialTextView;

public final class CalendarHeaderHolder extends ViewContainer {
    public final MaterialTextView monthText;
    public final MaterialTextView yearText;

    public CalendarHeaderHolder(View view) {
        super(view);
        // The header layout must contain these IDs as MaterialTextView; otherwise the cast or
        // later use fails.
        monthText = (MaterialTextView) view.findViewById(R.id.calendarMonthValue);
        yearText = (MaterialTextView) view.findViewById(R.id.calendarYearValue);
    }
}
