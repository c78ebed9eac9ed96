/*
 * Fills the first home statistic card with the longest streak. invoke turns the integer count into
 * its decimal text and pairs it with a localized title, a calendar icon and the red gradient. It
 * then sets the resulting Statistic on the cached StatisticView.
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

public final class LongestStreakRenderer extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final HomeActivity activity;

  @Override
  public Unit invoke(Integer value) {
    // Unboxing through Number means a null value throws here. For example, a streak of 12 is shown
    // as the bare text "12", with no unit added.
    int longestStreak = ((Number) value).intValue();
    String title = this.activity.getString(R.string.home_longest_streak);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_longest_streak)");
    String streakText = String.valueOf(longestStreak);

    GradientPreset gradient = GradientPreset.RED;
    Statistic statisticOne = new Statistic(title, streakText, R.drawable.ic_calendar_alt, gradient, null, 16);
    ((StatisticView) this.activity.findCachedView(ResourceIds.homeStatistic1)).setStatistic(statisticOne);
    return Unit.INSTANCE;
  }

  public LongestStreakRenderer(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }
}
