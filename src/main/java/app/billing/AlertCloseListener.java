package app.billing;

import android.view.View;

import fr.ralvonix.qoach.util.ui.AlertActivity;

/**
 * A tap anywhere on the alert closes it, once.
 */
public final class AlertCloseListener implements View.OnClickListener {
    public final AlertActivity activity;

    public AlertCloseListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertActivity.dismissOnce(this.activity);
    }
}
