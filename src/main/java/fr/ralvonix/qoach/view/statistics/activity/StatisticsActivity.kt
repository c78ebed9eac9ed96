/*
 * Shows a calendar of workout history and a summary for one selected day: total workout time,
 * calories burnt and how many times each program was completed. onCreate copies one workout for
 * each distinct workoutDay into the workouts list. It finds the earliest workout to set the
 * calendar's first month, configures the calendar and then calls refreshSelectedDate.
 * refreshSelectedDate converts selectedDate, or today when it is null, into a Date and loads that
 * day's workouts. It passes a WorkoutDailyStatistics to a local callback that rebuilds the summary
 * views. When the view model's realm is closed, both steps fall back to empty data.
 */
package fr.ralvonix.qoach.view.statistics.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.model2.Workout
import app.model2.WorkoutDailyStatistics
import app.model.stats.Statistic
import app.model.ComponentType
import app.model.GradientPreset
import app.billing.BaseActivity
import app.statistics.calendar.DayBinder
import app.statistics.calendar.MonthBinder
import app.common.core.viewmodel.StatisticsViewModel
import com.kizitonwose.calendarview.CalendarView
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.util.ui.MonthViewClass
import fr.ralvonix.qoach.util.ui.RowView
import io.realm.Sort
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_statistics.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields
import app.data.repository.workoutDao
import fr.ralvonix.qoach.util.ui.dpToPx
import fr.ralvonix.qoach.util.TimeUtils.formatDuration

class StatisticsActivity : BaseActivity() {

    /**
     * Filled once in onCreate with unmanaged copies, one for each distinct workoutDay, so it lists
     * days that have workouts rather than every workout. It is exposed as a plain Java field.
     */
    @JvmField val workouts = arrayListOf<Workout>()
    /**
     * Maps a program display name to its completion count for the day being shown. It is cleared
     * before each non-empty day is counted.
     */
    private val workoutsCompleted = HashMap<String, Int>()
    /**
     * Null is treated as today by refreshSelectedDate.
     */
    @JvmField var selectedDate: LocalDate? = null

    private val viewModel by viewModels<StatisticsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics)

        val account = viewModel.realm
        // copyFromRealm returns detached objects, so the list stays readable without the live
        // realm.
        val loadedWorkouts =
            if (account.isClosed) null else account.copyFromRealm(
                account.workoutDao().realm
                    .where(Workout::class.java)
                    .distinct("workoutDay")
                    .findAll()
            )

        if (loadedWorkouts != null) {
            workouts.addAll(loadedWorkouts)
        }

        setSupportActionBar(statisticsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")

        var selectedWorkout: Workout? = null
        // Sorting ascending by date and taking the first result gives the earliest workout. With
        // no workouts it stays null and the calendar starts at the current month.
        if (!account.isClosed) {
            account.workoutDao().realm
                .where(Workout::class.java)
                .findAll()
                .sort("date", Sort.ASCENDING)
                .firstOrNull()?.let {
                    selectedWorkout = account.copyFromRealm(it)
                }
        }

        val currentMonth = YearMonth.now()
        // The stored month is treated as zero-based, so 1 is added. For example, month 0 of 2023
        // becomes January 2023.
        val startMonth =
            selectedWorkout?.let { YearMonth.of(it.year, it.month + 1) } ?: currentMonth

        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // The calendar spans the earliest workout's month through the current month, and
        // scrollToMonth opens it on the current month.
        statisticsCalendar.setup(startMonth, currentMonth, firstDayOfWeek)
        statisticsCalendar.scrollToMonth(currentMonth)

        statisticsCalendar.setHasFixedSize(true)
        statisticsCalendar.setMonthPaddingStart(16.dpToPx)
        statisticsCalendar.setMonthPaddingEnd(16.dpToPx)
        statisticsCalendar.setMonthPaddingTop(16.dpToPx)
        statisticsCalendar.setMonthPaddingBottom(16.dpToPx)
        statisticsCalendar.dayBinder = DayBinder(this)
        statisticsCalendar.monthFooterBinder =
            MonthBinder(SimpleDateFormat("MMMM", Locale.getDefault()))
        // orEmpty turns a null canonical name into an empty string, as the property takes a
        // non-null String.
        statisticsCalendar.monthViewClass = MonthViewClass::class.java.canonicalName.orEmpty()
        statisticsCalendar.monthMarginStart = 12.dpToPx
        statisticsCalendar.monthMarginEnd = 12.dpToPx
        statisticsCalendar.dayHeight = 40.dpToPx
        statisticsCalendar.dayWidth = 40.dpToPx

        refreshSelectedDate()
    }

    fun refreshSelectedDate() {
        // Only year, month and day are replaced, so the current time of day is kept. monthValue
        // runs from 1 to 12 while Calendar.MONTH is zero-based: March (3) becomes 2.
        val date = selectedDate?.let {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, it.year)
                set(Calendar.MONTH, it.monthValue - 1)
                set(Calendar.DAY_OF_MONTH, it.dayOfMonth)
            }.time
        } ?: Date()

        // The full-style date is capitalized because some locales start it with a lowercase
        // weekday.
        statisticsSelectedDate.setTitle(
            DateFormat
                .getDateInstance(DateFormat.FULL)
                .format(date)
                .capitalize(Locale.getDefault())
        )

        val callback: (WorkoutDailyStatistics) -> Unit = callback@{ workoutsInDay ->
            if (workoutsInDay.workouts.isEmpty()) {
                statisticsProgramsCompletedLayout.removeAllViews()
                statisticsProgramsCompletedGroup.isVisible = false
                statisticsNoProgramsCompletedLayout.isVisible = true
                return@callback
            }

            workoutsCompleted.clear()

            val totalWorkoutTime = Statistic(
                getString(R.string.history_total_workout_time),
                formatDuration(workoutsInDay.duration, true),
                R.drawable.ic_sports_timer,
                GradientPreset.PRIMARY
            )

            statisticsStatistic1.statistic = totalWorkoutTime

            val quantity = workoutsInDay.totalCaloriesBurnt

            val caloriesBurnt = Statistic(
                getString(R.string.history_calories_burnt),
                if (quantity > 0) quantity.toString() else "-",
                R.drawable.ic_fire,
                GradientPreset.YELLOW
            )

            statisticsStatistic2.statistic = caloriesBurnt

            statisticsProgramsCompleted.setBadgeValue(workoutsInDay.workouts.size.toString())

            // Workouts are grouped by display name, and a workout with no program counts under an
            // empty name. Two workouts of A and one of B give A=2 and B=1.
            workoutsInDay.workouts.forEach {
                val displayName = it.program?.getDisplayName(this) ?: ""
                if (workoutsCompleted.containsKey(displayName)) {
                    workoutsCompleted[displayName] =
                        (workoutsCompleted[displayName] ?: 0) + 1
                } else {
                    workoutsCompleted[displayName] = 1
                }
            }

            statisticsProgramsCompletedLayout.removeAllViews()

            // Sorting the keys gives a stable alphabetical row order.
            workoutsCompleted.keys.sorted().forEachIndexed { index, key ->
                val row = RowView(this, null, ComponentType.DEFAULT)

                row.setTitle(key)

                workoutsCompleted[key]?.let {
                    // A count of 1 uses the singular string; any other count is passed into the
                    // plural format.
                    row.setValue(if (it == 1)
                        getString(R.string.history_program_time)
                    else getString(R.string.history_program_times, it.toString())
                    )
                }

                // Only the last row hides its divider. With 3 keys, indexes 0 and 1 show it and
                // index 2 does not.
                val showDivider = index < workoutsCompleted.keys.size - 1
                row.findViewById<View>(R.id.rowDivider)?.isVisible = showDivider

                statisticsProgramsCompletedLayout.addView(row)
            }

            statisticsNoProgramsCompletedLayout.isVisible = false
            statisticsProgramsCompletedGroup.isVisible = true
        }

        val realm = viewModel.realm
        if (realm.isClosed) {
            // A closed realm reports zero duration and zero calories with no workouts, which leads
            // to the empty state.
            callback(WorkoutDailyStatistics(date, 0, ArrayList(), 0))
        } else {
            // The lookup key is the date formatted as yyyy-MM-dd and matched exactly against
            // workoutDay.
            val workoutDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            val workoutsOfDay = realm.copyFromRealm(
                realm.workoutDao().realm
                    .where(Workout::class.java)
                    .equalTo("workoutDay", workoutDay)
                    .findAll()
            )
            // The query and copy run on the calling thread before launch. The callback then runs
            // in the view model's coroutine context, with duration and calories summed over the
            // copied workouts.
            GlobalScope.launch(viewModel.coroutineContext) {
                callback(
                    WorkoutDailyStatistics(
                        date,
                        workoutsOfDay.sumBy { it.duration },
                        workoutsOfDay,
                        workoutsOfDay.sumBy { it.caloriesBurnt }
                    )
                )
            }
        }
    }
}
