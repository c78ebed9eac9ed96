/*
 * Handles the two buttons of RateAppActivity: code 0 opens the store listing and then prompts for
 * a review, code 1 only prompts for a review, and other codes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import fr.ralvonix.qoach.view.rate.activity.RateAppActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RateAppClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((RateAppActivity) this.target).openStoreListing();
            RateAppActivity.promptForReview((RateAppActivity) this.target);
        } else if (i == 1) {
            RateAppActivity.promptForReview((RateAppActivity) this.target);
        } else {
            throw null;
        }
    }
}
