/*
 * Fills the third home statistic card with the average calories per workout. invoke receives the
 * average already formatted as a string. It pairs that string with a localized title, a fire icon
 * and the yellow gradient, then hands the resulting Statistic to the StatisticView found through
 * the activity's view cache.
 */
package app.home.listeners;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.StatisticView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import app.ResourceIds;
import app.model.GradientPreset;
import app.model.stats.Statistic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AverageCaloriesRenderer extends Lambda<Unit> implements Function1<String, Unit> {
  /**
   * Activity whose view cache and string resources every call reads; it is set once in the
   * constructor.
   */
  public final HomeActivity activity;

  @Override
  public Unit invoke(String value) {
    String averageCalories = (String) value;
    // A null string fails here with a null-parameter exception, before any view is touched.
    Intrinsics.checkNotNullParameter(averageCalories, "averageCalories");
    StatisticView statisticView = (StatisticView) this.activity.findCachedView(ResourceIds.homeStatistic3);
    String title = this.activity.getString(R.string.home_average_calories_per_workout);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_…age_calories_per_workout)");
    GradientPreset gradient = GradientPreset.YELLOW;
    Statistic statistic = new Statistic(title, averageCalories, R.drawable.ic_fire, gradient, null, 16);
    statisticView.setStatistic(statistic);
    return Unit.INSTANCE;
  }

  public AverageCaloriesRenderer(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }
}
