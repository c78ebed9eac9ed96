package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import s.p.t_2;

import y.o.c.h;

/**
 * Observer that refreshes the home logo when a new Boolean value arrives.
 */
public final class HomeStateObserver<T> implements t_2 {
  public final HomeActivity activity;

  public HomeStateObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object value) {
    Boolean newValue = (Boolean) value;
    // updateHomeLogo runs only when h.a returns false for activity.isPremium and the new value.
    if (!h.a(this.activity.isPremium, newValue)) {
      this.activity.updateHomeLogo();
    }
  }
}
