/*
 * Draws each day cell of the statistics calendar: it writes the day number, attaches a click
 * listener for that exact day, and picks the text style and background circle from the activity's
 * selectedDate and workouts list. The selected day gets a bold filled circle, as does today while
 * nothing is selected and today lies in the shown month. Today otherwise gets a faded ring. Every
 * other day is matched against each workout by year, month and day. A matching day in the shown
 * month gets a primary ring; days from neighboring months get muted text, or primary text when
 * they hold a workout.
 */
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

import androidx.core.content.ContextCompat;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class DayBinder implements com.kizitonwose.calendarview.ui.DayBinder<CalendarDayViewHolder> {

    /**
     * Shared with DayClickListener, which updates selectedDate through this reference before
     * asking the calendar to rebind days.
     */
    public final StatisticsActivity activity;

    @Override
    public CalendarDayViewHolder create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CalendarDayViewHolder(view);
    }

    @Override
    public void bind(CalendarDayViewHolder container, CalendarDay day) {

        CalendarDayViewHolder holder = (CalendarDayViewHolder) container;

        Intrinsics.checkNotNullParameter(holder, "container");
        Intrinsics.checkNotNullParameter(day, "day");

        String dayLabel = String.valueOf(day.getDate().getDayOfMonth());
        Intrinsics.checkNotNullParameter(dayLabel, "value");
        TextView dayText = holder.dayText;
        Intrinsics.checkNotNullExpressionValue(dayText, "dayText");
        dayText.setText(dayLabel);
        // A new listener is made on every bind and tied to this day, so a holder bound again never
        // reacts with an earlier day.
        holder.view.setOnClickListener(new DayClickListener(this, day));
        // The regular style and hidden background are applied first so each branch below starts
        // from them, and a holder bound again drops a circle it showed before.
        holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Regular);
        ImageView dayBackground = holder.dayBackground;
        Intrinsics.checkNotNullExpressionValue(dayBackground, "dayBackground");

        dayBackground.setVisibility(View.GONE);

        // Selected day, or today when nothing is selected yet.
        if (Intrinsics.areEqual(day.getDate(), activity.selectedDate) || (activity.selectedDate == null && Intrinsics.areEqual(day.getDate(), LocalDate.now()) && day.getOwner() == DayOwner.THIS_MONTH)) {
            holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Bold);
            holder.dayText.setTextColor(ContextCompat.getColor(holder.view.getContext(), R.color.shade0));
            dayBackground.setBackground(holder.view.getContext().getDrawable(R.drawable.circle_gradient_primary));
            dayBackground.setVisibility(View.VISIBLE);
        } else if (!Intrinsics.areEqual(day.getDate(), LocalDate.now())) {
            Iterable workouts = activity.workouts;
            // Only whether this list ends up empty is used below.
            ArrayList list = new ArrayList<>();
            Iterator iterator = workouts.iterator();
            while (true) {

                if (!iterator.hasNext()) {
                    break;
                } else {
                    Object item;
                    Object element = item = iterator.next();
                    Workout workout = (Workout) item;

                    // The +1 lines the workout month up with LocalDate's 1-to-12 value: a workout
                    // month of 2 matches March, whose getMonthValue is 3.
                    boolean condition = workout.getYear() == day.getDate().getYear() && (workout.getMonth()+1) == day.getDate().getMonthValue() && workout.getDayOfMonth() == day.getDate().getDayOfMonth();

                    if (condition) {
                        list.add(element);
                    }
                }
            }

            if (day.getOwner() == DayOwner.THIS_MONTH) {
                if (!list.isEmpty()) {
                    holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Primary_Bold);
                    dayBackground.setBackground(ContextCompat.getDrawable(holder.view.getContext(), R.drawable.circle_primary_stroke));
                    dayBackground.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // Days belonging to a neighboring month get muted text and never a circle.
                holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Medium_Regular);
                dayBackground.setVisibility(View.GONE);
                if (!list.isEmpty()) {
                    holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Primary_Regular);
                    dayBackground.setVisibility(View.GONE);
                    return;
                }
            }
        } else {
            holder.dayText.setTextAppearance(R.style.AppTheme_Text_Title3_Default_Bold);
            dayBackground.setBackground(ContextCompat.getDrawable(holder.view.getContext(), R.drawable.circle_border_faded_stroke));
            dayBackground.setVisibility(View.VISIBLE);
        }
    }

    public DayBinder(StatisticsActivity activity) {
        super();
        this.activity = activity;
    }
}
