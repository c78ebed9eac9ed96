package app.home.listeners;

import android.view.View;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import y.k;
import y.o.b.l;
import y.o.c.h;
import y.o.c.i;

public final class StartWorkoutClickListener extends i implements l<View, k> {
  public final HomeActivity activity;

  /**
   * Any click, whichever view it comes from, opens the statistics screen through
   * HomeActivity.openStatistics.
   */
  @Override
  public Object f(Object value) {
    h.e((View) value, "it");
    HomeActivity.openStatistics(this.activity);
    return k.a;
  }

  public StartWorkoutClickListener(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }
}
