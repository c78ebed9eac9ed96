/*
 * Handles three home-screen clicks on a HomeActivity held as an untyped target, chosen by the
 * action code given at construction: code 0 composes a feedback email, code 1 opens program
 * selection and code 2 opens settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public HomeClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject
            // comes from the home_feedback string resource.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@fitapp.example?subject=" + ((HomeActivity) this.target).getString(R.string.home_feedback)));
            HomeActivity homeActivity = (HomeActivity) this.target;
            homeActivity.startActivity(Intent.createChooser(intent, homeActivity.getString(R.string.common_send_email)));
        } else if (i == 1) {
            HomeActivity.openSelectProgram((HomeActivity) this.target);
        } else if (i == 2) {
            HomeActivity.openSettings((HomeActivity) this.target);
        } else {
            // Any other action code throws NullPointerException.
            throw null;
        }
    }
}
