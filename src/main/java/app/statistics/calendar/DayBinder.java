package app.statistics.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.CalendarDayViewHolder;

import app.model2.Workout;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import u.f.a.d.c;
import u.f.a.d.i;

import y.o.c.h;

/**
 * Binds each day cell. Styling priority: the selected date (or today while nothing is selected),
 * then other days, then today.
 */
public final class DayBinder implements c {

    public final StatisticsActivity activity;

    @Override
    public i a(View view) {
        h.e(view, "view");
        return new CalendarDayViewHolder(view);
    }


    @Override
    public void b(i container, u.f.a.c.a day) {

        CalendarDayViewHolder holder = (CalendarDayViewHolder) container;


        h.e(holder, "container");
        h.e(day, "day");


        String dayLabel = String.valueOf(day.g.i_2);
        h.e(dayLabel, "value");
        TextView dayText = holder.dayText;
        h.d(dayText, "dayText");
        dayText.setText(dayLabel);
        // Holders are recycled, so every bind attaches a listener for the day now shown.
        holder.view.setOnClickListener(new DayClickListener(this, day));
        // Text style and background are reset first because a recycled holder still carries the
        // previous day's styling.
        holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Regular);
        ImageView dayBackground = holder.dayBackground;
        h.d(dayBackground, "dayBackground");

        dayBackground.setVisibility(View.GONE);

        // Selected day, or today when nothing is selected yet.
        if (h.a(day.g, activity.selectedDate) || (activity.selectedDate == null && h.a(day.g, b0.b.a.f.P()) && day.h_3 == u.f.a.c.c.THIS_MONTH)) {
            holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Bold);
            holder.dayText.setTextColor(s.i.e.a.c(holder.view.getContext(), R.color.shade0));
            dayBackground.setBackground(holder.view.getContext().getDrawable(R.drawable.circle_gradient_primary));
            dayBackground.setVisibility(View.VISIBLE);
        } else if (!h.a(day.g, b0.b.a.f.P())) {
            Iterable workouts = activity.workouts;
            ArrayList list = new ArrayList<>();
            Iterator iterator = workouts.iterator();
            while (true) {

                if (!iterator.hasNext()) {
                    break;
                } else {
                    Object item;
                    Object element = item = iterator.next();
                    Workout workout = (Workout) item;

                    // Workout months count from 0 while the day's month counts from 1, so a
                    // workout month of 0 matches a day month of 1.
                    boolean condition = workout.getYear() == day.g.g && (workout.getMonth()+1) == day.g.h && workout.getDayOfMonth() == day.g.i_2;

                    if (condition) {
                        list.add(element);
                    }
                }
            }


            // In-month days with at least one workout get primary bold text and a ring. Days
            // without workouts keep the reset style.
            if (day.h_3 == u.f.a.c.c.THIS_MONTH) {
                if (!list.isEmpty()) {
                    holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Primary_Bold);
                    dayBackground.setBackground(s.i.e.a.d(holder.view.getContext(), R.drawable.circle_primary_stroke));
                    dayBackground.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // Days outside the shown month are muted. With workouts they only get
                // primary-coloured text, never a ring.
                holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Medium_Regular);
                dayBackground.setVisibility(View.GONE);
                if (!list.isEmpty()) {
                    holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Primary_Regular);
                    dayBackground.setVisibility(View.GONE);
                    return;
                }
            }
        } else {
            // Today, when not drawn as selected, gets a faded ring whatever its workouts.
            holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Bold);
            dayBackground.setBackground(s.i.e.a.d(holder.view.getContext(), R.drawable.circle_border_faded_stroke));
            dayBackground.setVisibility(View.VISIBLE);
        }
    }

    public DayBinder(StatisticsActivity activity) {
        super();
        this.activity = activity;
    }
}
