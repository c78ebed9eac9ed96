// Stand-in for the kizitonwose CalendarView library's ViewContainer (holder of a day, header or footer view).
package com.kizitonwose.calendarview.ui;

import android.view.View;

public abstract class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
