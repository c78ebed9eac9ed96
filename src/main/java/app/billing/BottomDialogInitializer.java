/*
 * Sets up a custom alert dialog once it exists. It anchors the window to the bottom of the screen,
 * gives it a transparent background drawable, and wires the two buttons in the CustomAlertDialog
 * holder.
 */
package app.billing;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import fr.ralvonix.qoach.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomDialogInitializer extends Lambda<Unit> implements Function1<AlertDialog, Unit> {
  public final CustomAlertDialog holder;

  public BottomDialogInitializer(CustomAlertDialog holder) {
    super(1);
    this.holder = holder;
  }

  @Override
  public Unit invoke(AlertDialog dialog) {
    Window window = dialog.getWindow();
    // A dialog without a window leaves wlp null, so the gravity and background steps are all
    // skipped.
    WindowManager.LayoutParams wlp = window != null ? window.getAttributes() : null;

    if (wlp != null) {
      wlp.gravity = Gravity.BOTTOM;
    }

    if (window != null) {
      window.setAttributes(wlp);
    }
    if (window != null) {
      window.setBackgroundDrawableResource(R.drawable.rectangle_transparent);
    }

    // The holder's callback field is read at click time, not when the listener is set. A callback
    // assigned after this runs still takes effect, and the dialog is always dismissed afterward.
    holder.positiveButton.setOnClickListener(v -> {
      holder.onPositiveClick.invoke(holder.positiveButton);
      dialog.dismiss();
    });

    holder.negativeButton.setOnClickListener(v -> {
      holder.onNegativeClick.invoke(holder.negativeButton);
      dialog.dismiss();
    });
    return Unit.INSTANCE;
  }
}
