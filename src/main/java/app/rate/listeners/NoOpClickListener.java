/*
 * Shared click listener that does nothing on click; one stateless INSTANCE is reused.
 */
package app.rate.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
  }
}
