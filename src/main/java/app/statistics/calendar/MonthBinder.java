package app.statistics.calendar;

import android.view.View;
import android.widget.TextView;

import app.billing.CalendarHeaderHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import u.f.a.d.f;
import u.f.a.d.i;

import y.o.c.h;

/**
 * Binds a month header: the month name comes from the given formatter and the year is shown as a
 * plain number.
 */
public final class MonthBinder implements f {

    public final SimpleDateFormat formatter;
    public final Calendar calendar;

    @Override
    public i a(View view) {
        h.e(view, "view");
        return new CalendarHeaderHolder(view);
    }

    @Override
    public void b(i container, u.f.a.c.b calendarMonth) {

        CalendarHeaderHolder holder = (CalendarHeaderHolder) container;


        h.e(holder, "container");
        h.e(calendarMonth, "month");


        calendar.set(Calendar.YEAR, calendarMonth.g);
        // Calendar.MONTH counts from 0, so a month value of 3 is set as 2.
        calendar.set(Calendar.MONTH, calendarMonth.h_3 - 1);


        String monthName = formatter.format(calendar.getTime());
        h.d(monthName, "simpleDateFormatter.format(calendar.time)");
        h.e(monthName, "value");
        TextView monthText = holder.monthText;
        h.d(monthText, "monthValue");
        monthText.setText(monthName);


        String yearValue = String.valueOf(calendarMonth.g);
        h.e(yearValue, "value");
        TextView yearText = holder.yearText;
        h.d(yearText, "yearValue");
        yearText.setText(yearValue);

    }

    /**
     * A single Calendar is created here and reset by every header bind.
     */
    public MonthBinder(SimpleDateFormat format) {
        this.formatter = format;
        this.calendar = Calendar.getInstance();
    }
}
