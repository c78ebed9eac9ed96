/*
 * Handles a tap on one calendar day. It stores the day as the activity's selectedDate and asks the
 * calendar to rebind both the previously highlighted date and the tapped date, so DayBinder
 * redraws them. It scrolls when the day belongs to a neighboring month, and it calls the
 * activity's refreshSelectedDate last.
 */
package app.statistics.calendar;

import android.view.View;

import app.ResourceIds;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

public final class DayClickListener implements View.OnClickListener {
    public final DayBinder binder;
    public final CalendarDay day;

    @Override
    public final void onClick(View view) {
        StatisticsActivity activity = binder.activity;
        LocalDate previousDate = activity.selectedDate;
        // Set before any notify call, so the rebinding that follows already sees the new
        // selection.
        activity.selectedDate = day.getDate();
        // With no earlier selection DayBinder had highlighted today, so today is the date rebound
        // to lose that circle.
        if (previousDate != null) {
            ((CalendarView) activity.findViewById(ResourceIds.statisticsCalendar)).notifyDateChanged(previousDate);
        } else {
            CalendarView calendarView = (CalendarView) activity.findViewById(ResourceIds.statisticsCalendar);
            LocalDate today = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
            calendarView.notifyDateChanged(today);
        }

        ((CalendarView) binder.activity.findViewById(ResourceIds.statisticsCalendar)).notifyDateChanged(day.getDate());

        // Days outside the current month switch the calendar to their own month.
        if (day.getOwner() != DayOwner.THIS_MONTH) {
            ((CalendarView) binder.activity.findViewById(ResourceIds.statisticsCalendar)).smoothScrollToMonth(YearMonth.from(day.getDate()));
        }

        binder.activity.refreshSelectedDate();
    }

    public DayClickListener(DayBinder binder, CalendarDay day) {
        this.binder = binder;
        this.day = day;
    }
}
