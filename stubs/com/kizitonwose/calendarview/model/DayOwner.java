// Stand-in for the kizitonwose CalendarView library's DayOwner (which month a shown day belongs to).
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
