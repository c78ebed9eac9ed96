/*
 * Click handler that scrolls the home scroll view to its bottom. It defers the scroll with post,
 * so the scroll runs on a later pass of the view's message queue, after pending work such as
 * layout.
 */
package app.home.listeners;

import android.view.View;
import android.widget.ScrollView;

import fr.ralvonix.qoach.view.home.activity.HomeActivity;

import app.ResourceIds;

public final class ScrollToBottomListener implements View.OnClickListener {
  public final HomeActivity activity;

  @Override
  public final void onClick(View view) {
    // The clicked view is replaced at once; only the scroll view is used.
    view = this.activity.findCachedView(ResourceIds.homeScrollView);
    ((ScrollView) view).post(new Runnable() {
      @Override
      public final void run() {
        View scrollView = activity.findCachedView(ResourceIds.homeScrollView);
        // 130 is View.FOCUS_DOWN
        ((ScrollView) scrollView).fullScroll(130);
      }
    });
  }

  public ScrollToBottomListener(HomeActivity activity) {
    this.activity = activity;
  }
}
