/*
 * Click callback that opens the statistics screen through HomeActivity.openStatistics for the held
 * activity. The clicked view is only checked for null.
 */
package app.home.listeners;

import android.view.View;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartWorkoutClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final HomeActivity activity;

  @Override
  public Unit invoke(View value) {
    Intrinsics.checkNotNullParameter(value, "it");
    HomeActivity.openStatistics(this.activity);
    return Unit.INSTANCE;
  }

  public StartWorkoutClickListener(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }
}
