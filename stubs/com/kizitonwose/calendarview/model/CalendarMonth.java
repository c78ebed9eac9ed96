// Stand-in for the kizitonwose CalendarView library's CalendarMonth (one shown month and its weeks).
package com.kizitonwose.calendarview.model;

import java.util.List;

import org.threeten.bp.YearMonth;

/**
 * Lacks indexInSameMonth and numberOfSameMonth, which the library's class has.
 */
public final class CalendarMonth {
    private final YearMonth yearMonth;
    private final List<List<CalendarDay>> weekDays;

    public CalendarMonth(YearMonth yearMonth, List<List<CalendarDay>> weekDays) {
        this.yearMonth = yearMonth;
        this.weekDays = weekDays;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public List<List<CalendarDay>> getWeekDays() {
        return weekDays;
    }

    public int getYear() {
        return yearMonth.getYear();
    }

    public int getMonth() {
        return yearMonth.getMonthValue();
    }
}
