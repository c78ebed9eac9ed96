// The views of layout activity_statistics, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.activity_statistics

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.kizitonwose.calendarview.CalendarView
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.util.ui.RowView
import fr.ralvonix.qoach.util.ui.StatisticView

/**
 * Each getter calls findViewById again on every read, with no cache. The !! throws a
 * NullPointerException when the activity's current layout has no view with that id, for example
 * before setContentView.
 */
val Activity.statisticsToolbar: Toolbar get() = findViewById<Toolbar>(R.id.statisticsToolbar)!!
val Activity.statisticsCalendar: CalendarView get() = findViewById<CalendarView>(R.id.statisticsCalendar)!!
val Activity.statisticsSelectedDate: RowView get() = findViewById<RowView>(R.id.statisticsSelectedDate)!!
/**
 * Both statistics are StatisticView, the type HomeActivity casts its own three statistics to.
 */
val Activity.statisticsStatistic1: StatisticView get() = findViewById<StatisticView>(R.id.statisticsStatistic1)!!
val Activity.statisticsStatistic2: StatisticView get() = findViewById<StatisticView>(R.id.statisticsStatistic2)!!
val Activity.statisticsProgramsCompleted: RowView get() = findViewById<RowView>(R.id.statisticsProgramsCompleted)!!
val Activity.statisticsProgramsCompletedLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.statisticsProgramsCompletedLayout)!!
/**
 * Typed as plain View, so only View members such as visibility are reachable without a cast.
 */
val Activity.statisticsProgramsCompletedGroup: View get() = findViewById<View>(R.id.statisticsProgramsCompletedGroup)!!
val Activity.statisticsNoProgramsCompletedLayout: View get() = findViewById<View>(R.id.statisticsNoProgramsCompletedLayout)!!
