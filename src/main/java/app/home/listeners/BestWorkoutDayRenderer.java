/*
 * Fills the second home statistic card with the best workout day. invoke takes a daily-statistics
 * record that may be null. With a record, the title holds the day's date in the long locale format
 * and the value holds that day's formatted duration. Without a record, the title shows "-" as the
 * date and the value is a zero duration. Both branches use the same icon and blue gradient and end
 * at the same setStatistic call.
 */
package app.home.listeners;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.StatisticView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import java.text.DateFormat;
import java.util.Date;

import app.ResourceIds;
import app.model.GradientPreset;
import app.model.stats.Statistic;
import app.model2.WorkoutDailyStatistics;

import fr.ralvonix.qoach.util.TimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BestWorkoutDayRenderer extends Lambda<Unit> implements Function1<WorkoutDailyStatistics, Unit> {
  public final HomeActivity activity;

  @Override
  public Unit invoke(WorkoutDailyStatistics value) {
    WorkoutDailyStatistics dailyStatistics = (WorkoutDailyStatistics) value;
    GradientPreset gradient = GradientPreset.BLUE;
    HomeActivity homeActivity;
    Statistic statistic;
    String title;
    // A null record does not throw; it takes the placeholder branch below, so the card is always
    // filled.
    if (dailyStatistics != null) {
      int duration = dailyStatistics.duration;
      Date date = dailyStatistics.date;
      // 1 is DateFormat.LONG
      String formattedDate = DateFormat.getDateInstance(1).format(date);
      title = this.activity.getString(R.string.home_best_workout_day, formattedDate);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_…rkout_day, formattedDate)");
      // Both branches pass true as the second argument, so a real duration and the placeholder
      // zero are formatted the same way.
      String durationText = TimeUtils.formatDuration(duration, true);
      statistic = new Statistic(title, durationText, R.drawable.ic_person_raisedarms, gradient, null, 16);
      homeActivity = this.activity;
    } else {
      homeActivity = this.activity;
      title = homeActivity.getString(R.string.home_best_workout_day, "-");
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_best_workout_day, \"-\")");
      // Formatting 0 instead of leaving the value empty gives the placeholder card the same kind
      // of value text as a populated one.
      String durationText = TimeUtils.formatDuration(0, true);
      statistic = new Statistic(title, durationText, R.drawable.ic_person_raisedarms, gradient, null, 16);
    }

    ((StatisticView) homeActivity.findCachedView(ResourceIds.homeStatistic2)).setStatistic(statistic);
    return Unit.INSTANCE;
  }

  public BestWorkoutDayRenderer(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }
}
