/*
 * Fills each month header of the calendar with a month name and the year. The name comes from
 * formatting one Calendar with the format passed to the constructor, so the caller decides its
 * language and pattern. That Calendar is reused and overwritten on every bind.
 */
package app.statistics.calendar;

import android.view.View;
import android.widget.TextView;

import app.billing.CalendarHeaderHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;

import kotlin.jvm.internal.Intrinsics;

public final class MonthBinder implements MonthHeaderFooterBinder<CalendarHeaderHolder> {

    public final SimpleDateFormat formatter;
    /**
     * Created once with the current time and changed by each bind; only day, year and month are
     * reset, so its other fields keep their first values.
     */
    public final Calendar calendar;

    @Override
    public CalendarHeaderHolder create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CalendarHeaderHolder(view);
    }

    @Override
    public void bind(CalendarHeaderHolder container, CalendarMonth calendarMonth) {

        CalendarHeaderHolder holder = (CalendarHeaderHolder) container;

        Intrinsics.checkNotNullParameter(holder, "container");
        Intrinsics.checkNotNullParameter(calendarMonth, "month");

        // Day 1 exists in every month, so a 31st kept from an earlier bind never rolls February
        // over into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, calendarMonth.getYear());
        // CalendarMonth counts months 1 to 12 while Calendar.MONTH starts at 0, so March, month 3,
        // becomes 2.
        calendar.set(Calendar.MONTH, calendarMonth.getMonth() - 1);

        String monthName = formatter.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(monthName, "simpleDateFormatter.format(calendar.time)");
        Intrinsics.checkNotNullParameter(monthName, "value");
        TextView monthText = holder.monthText;
        Intrinsics.checkNotNullExpressionValue(monthText, "monthValue");
        monthText.setText(monthName);

        // The year is shown as its plain number.
        String yearValue = String.valueOf(calendarMonth.getYear());
        Intrinsics.checkNotNullParameter(yearValue, "value");
        TextView yearText = holder.yearText;
        Intrinsics.checkNotNullExpressionValue(yearText, "yearValue");
        yearText.setText(yearValue);

    }

    public MonthBinder(SimpleDateFormat format) {
        this.formatter = format;
        this.calendar = Calendar.getInstance();
    }
}
