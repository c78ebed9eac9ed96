package app.billing;

import android.os.CountDownTimer;

import fr.ralvonix.qoach.util.ui.WorkoutControlsView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The countdown of a WorkoutControlsView: each tick shows the seconds left, moves the progress bar
 * and keeps remainingMillis for a resume; the end runs the view's onTimerFinish.
 */
public final class WorkoutCountdownTimer extends CountDownTimer {
    public final WorkoutControlsView view;

    // totalMillis is the same figure as millisInFuture at every call; the bar reads durationMillis.
    public WorkoutCountdownTimer(WorkoutControlsView view, long millisInFuture, long totalMillis, long intervalMillis) {
        super(millisInFuture, intervalMillis);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.remainingMillis = millisUntilFinished;
        view.progressBar.setProgress((int) (view.durationMillis - millisUntilFinished));
        view.timerText.setText(String.format(Locale.getDefault(), "%d", (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        view.remainingMillis = 0;
        view.progressBar.setProgress((int) view.durationMillis);
        view.timerText.setText("0");
        Function0<Unit> onFinish = view.onTimerFinish;
        if (onFinish != null) {
            onFinish.invoke();
        }
    }
}
