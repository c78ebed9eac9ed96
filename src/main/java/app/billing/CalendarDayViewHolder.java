package app.billing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kizitonwose.calendarview.ui.ViewContainer;

import fr.ralvonix.qoach.R;

/**
 * Holds the text and background views of a calendar day cell, looked up once here.
 */
public final class CalendarDayViewHolder extends ViewContainer {
    public final View view;
    public final TextView dayText;
    public final ImageView dayBackground;

    public CalendarDayViewHolder(View view) {
        super(view);
        this.view = view;
        dayText = (TextView) view.findViewById(R.id.calendarDayText);
        dayBackground = (ImageView) view.findViewById(R.id.calendarDayBackground);
    }
}
