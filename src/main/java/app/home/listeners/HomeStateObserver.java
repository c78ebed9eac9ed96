package app.home.listeners;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that refreshes the home logo when a new Boolean value arrives.
 */
public final class HomeStateObserver implements Observer<Boolean> {
  public final HomeActivity activity;

  public HomeStateObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Boolean value) {
    Boolean newValue = (Boolean) value;
    // updateHomeLogo runs only when areEqual returns false for activity.isPremium and the new value.
    if (!Intrinsics.areEqual(this.activity.isPremium, newValue)) {
      this.activity.updateHomeLogo();
    }
  }
}
