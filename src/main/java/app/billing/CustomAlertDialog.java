/*
 * Inflates the custom alert layout, puts it into an AlertDialog builder, and fills in the title
 * and message from string resources. The builder is stored but not built or shown here. Callers
 * set onPositiveClick and onNegativeClick, and BottomDialogInitializer runs them when a button is
 * clicked.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.ButtonView;
import fr.ralvonix.qoach.util.ui.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomAlertDialog {

  public final View view;
  public final AlertDialog.Builder alertDialog;
  public Function1<? super View, Unit> onNegativeClick;
  public Function1<? super View, Unit> onPositiveClick;
  public final MaterialTextView titleView;
  public final MaterialTextView messageView;
  public final ButtonView negativeButton;
  public final ButtonView positiveButton;

  public CustomAlertDialog(
      Activity activity,
      @StringRes int title,
      @StringRes int message
  ) {
    // The layout is inflated with no parent, so the root's layout parameters are not applied until
    // the dialog hosts it.
    view = activity.getLayoutInflater().inflate(R.layout.view_alert_dialog, null, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(view);
    alertDialog = builder;
    // Both buttons do nothing until a click action is assigned
    onNegativeClick = clicked -> Unit.INSTANCE;
    // Both fields are public and mutable; replacing either one changes what the matching button
    // does.
    onPositiveClick = clicked -> Unit.INSTANCE;
    titleView = (MaterialTextView) view.findViewById(R.id.alertDialogTitle);
    messageView = (MaterialTextView) view.findViewById(R.id.alertDialogMessage);
    // The layout must provide these IDs with these view types. A missing title or message view
    // makes setText throw below.
    negativeButton = (ButtonView) view.findViewById(R.id.alertDialogNegativeButton);
    positiveButton = (ButtonView) view.findViewById(R.id.alertDialogPositiveButton);
    titleView.setText(title);
    messageView.setText(message);
  }
}
