/*
 * Checks the statistics screen against workouts stored in Realm before each test: three on one day
 * this month, one on another day this month, and one on the 20th of last month. Tests open
 * StatisticsActivity and find a day cell by its label on a given calendar page. They then check
 * which days are marked, what a tapped day shows (its count, its calories and its programs with
 * how often each was done), and the placeholder for an empty day. A last test binds the month
 * footer directly to check how the month is named.
 */
package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.CalendarHeaderHolder;
import app.model2.Program;
import app.model2.Workout;
import app.statistics.calendar.MonthBinder;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarMonth;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.view.statistics.activity.StatisticsActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/** The statistics screen: marked workout days, a day's totals and programs, the placeholder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StatisticsScreenTest {
    private final LocalDate today = LocalDate.now();
    // Days 7 to 22 are never shown as another month's days, so their labels are unique.
    private final int busyDay = today.getDayOfMonth() == 10 ? 11 : 10;
    /**
     * Each day moves off today's date when they clash. The three days stay distinct: 10 or 11, 12
     * or 13, 15 or 16.
     */
    private final int otherDay = today.getDayOfMonth() == 12 ? 13 : 12;
    private final int emptyDay = today.getDayOfMonth() == 15 ? 16 : 15;

    @Before
    public void storeWorkouts() {
        // The 20th lies in the range of labels that are never repeated, and it gives the calendar
        // a second month page.
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(20);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // busyDay gets three workouts: Legs twice (50 and 30 calories) and Abs once (0
            // calories), for 3 workouts and 80 calories in all.
            r.copyToRealmOrUpdate(workout("Legs", today.withDayOfMonth(busyDay), 600, 50));
            r.copyToRealmOrUpdate(workout("Legs", today.withDayOfMonth(busyDay), 300, 30));
            r.copyToRealmOrUpdate(workout("Abs", today.withDayOfMonth(busyDay), 120, 0));
            // otherDay gets a single workout, enough for it to be marked.
            r.copyToRealmOrUpdate(workout("Abs", today.withDayOfMonth(otherDay), 60, 5));
            r.copyToRealmOrUpdate(workout("Arms", lastMonth, 60, 5));
        });
        realm.close();
    }

    private static Workout workout(String programName, LocalDate day, int seconds, int calories) {
        Program program = new Program();
        // The program id is the lowercased name, so both Legs workouts share one program.
        program.setId(programName.toLowerCase(Locale.ROOT));
        program.setName(programName);
        Calendar date = Calendar.getInstance();
        // Calendar months start at 0, hence the minus one. The time is set to noon on that day.
        date.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), 12, 0, 0);
        // The day is written as year-month-day with zero padding.
        String workoutDay = String.format(Locale.getDefault(), "%04d-%02d-%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        return new Workout(null, program, 30, 10, seconds, date.getTime(), workoutDay,
                day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), calories, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The day cell labelled with the day of month, on the calendar page at position. */
    private static View day(CalendarView calendar, int position, int dayOfMonth) {
        // Only a page that is laid out has a view; a null result fails with the page position
        // named.
        View page = calendar.getLayoutManager().findViewByPosition(position);
        assertNotNull("month page " + position, page);
        List<View> cells = new ArrayList<>();
        collect(page, String.valueOf(dayOfMonth), cells);
        // Exactly one cell carries the label, so the day can't be confused with another month's
        // trailing days.
        assertEquals(1, cells.size());
        // The label's parent is the whole day cell, which holds the click handler and the
        // background.
        return (View) cells.get(0).getParent();
    }

    private static void collect(View view, String label, List<View> out) {
        // Matches only day labels with this text; the search continues into every child.
        if (view.getId() == R.id.calendarDayText && label.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), label, out);
        }
    }

    private static boolean marked(View cell) {
        // A day is marked when its background view is visible.
        return cell.findViewById(R.id.calendarDayBackground).getVisibility() == View.VISIBLE;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarMarksWorkoutDays_andATappedDayShowsItsTotalsAndPrograms() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        idle();
        CalendarView calendar = activity.findViewById(R.id.statisticsCalendar);
        // From last month's workout to this month, opened on this month.
        assertEquals(2, calendar.getAdapter().getItemCount());
        // Position 1 is this month, and it is the first one visible.
        assertEquals(1, ((LinearLayoutManager) calendar.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(true, marked(day(calendar, 1, busyDay)));
        assertEquals(true, marked(day(calendar, 1, otherDay)));
        // A day with no workouts has no mark.
        assertEquals(false, marked(day(calendar, 1, emptyDay)));

        day(calendar, 1, busyDay).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statisticsProgramsCompletedGroup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.statisticsNoProgramsCompletedLayout).getVisibility());
        // The badge shows busyDay's three workouts.
        assertEquals("3", rowText(activity.findViewById(R.id.statisticsProgramsCompleted), R.id.rowBadge));
        ViewGroup programs = activity.findViewById(R.id.statisticsProgramsCompletedLayout);
        assertEquals(2, programs.getChildCount());
        assertEquals("Abs", rowText(programs.getChildAt(0), R.id.rowTitle));
        // One workout reads "1 time", while Legs' two read "2 times".
        assertEquals("1 time", rowText(programs.getChildAt(0), R.id.rowValue));
        assertEquals("Legs", rowText(programs.getChildAt(1), R.id.rowTitle));
        assertEquals("2 times", rowText(programs.getChildAt(1), R.id.rowValue));
        // 80 is the sum 50 + 30 + 0 of busyDay's calories.
        assertEquals("80", rowText(activity.findViewById(R.id.statisticsStatistic2), R.id.statisticValue));

        day(calendar, 1, emptyDay).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.statisticsProgramsCompletedGroup).getVisibility());
        // An empty day hides the programs group and shows the placeholder.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statisticsNoProgramsCompletedLayout).getVisibility());

        calendar.scrollToMonth(YearMonth.now().minusMonths(1));
        idle();
        // Page 0 is last month, where the 20th is marked.
        assertEquals(true, marked(day(calendar, 0, 20)));
    }

    @Test
    public void aMonthBoundOnThe31stIsNamedAfterItself() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        idle();
        CalendarView calendar = activity.findViewById(R.id.statisticsCalendar);
        // The month footer binder is the MonthBinder whose calendar field this test sets.
        MonthBinder binder = (MonthBinder) calendar.getMonthFooterBinder();
        // The binder's calendar as it stands after a bind on the 31st of a month.
        binder.calendar.set(2026, Calendar.JANUARY, 31);
        CalendarHeaderHolder header = binder.create(LayoutInflater.from(activity).inflate(R.layout.calendar_month, calendar, false));
        // An empty day list is enough, because only the month header is checked.
        binder.bind(header, new CalendarMonth(YearMonth.of(2026, 2), new ArrayList<>()));
        assertEquals("February", header.monthText.getText().toString());
        assertEquals("2026", header.yearText.getText().toString());
    }
}
