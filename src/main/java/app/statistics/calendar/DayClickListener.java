package app.statistics.calendar;

import android.view.View;

import app.ResourceIds;

import b0.b.a.f;

import com.kizitonwose.calendarview.CalendarView;

import fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity;

import u.d.d.o.q_2;

import y.o.c.h;

/**
 * Handles a tap on one calendar day: stores that day as the activity's selected date, then redraws
 * the cell that lost the highlight and the cell that gained it.
 */
public final class DayClickListener implements View.OnClickListener {
    public final DayBinder binder;
    public final u.f.a.c.a day;

    @Override
    public final void onClick(View view) {
        StatisticsActivity activity = binder.activity;
        f previousDate = activity.selectedDate;
        // The new date is stored before any redraw, so the day binder already sees it when the
        // cells are rebound.
        activity.selectedDate = day.g;
        // With no previous selection, today's cell was drawn as the default selection, so today is
        // the cell redrawn instead.
        if (previousDate != null) {
            CalendarView.y0((CalendarView) activity.findViewCached(ResourceIds.statisticsCalendar), previousDate, null, 2, null);
        } else {
            CalendarView calendarView = (CalendarView) activity.findViewCached(ResourceIds.statisticsCalendar);
            f today = f.P();
            h.d(today, "LocalDate.now()");
            calendarView.x0(today, day.h_3);
        }

        CalendarView.y0((CalendarView) binder.activity.findViewCached(ResourceIds.statisticsCalendar), day.g, null, 2, null);

        // Days outside the current month switch the calendar to their own month.
        if (day.h_3 != u.f.a.c.c.THIS_MONTH) {
            ((CalendarView) binder.activity.findViewCached(ResourceIds.statisticsCalendar)).B0(q_2.Q0(day.g));
        }

        binder.activity.refreshSelectedDate();
    }

    public DayClickListener(DayBinder binder, u.f.a.c.a day) {
        this.binder = binder;
        this.day = day;
    }
}
