/*
 * Bottom controls for a running workout: stop and next buttons, plus a countdown shown as text and
 * a progress bar. Button taps go through ClickHandler to Kotlin callbacks. startTimer colours the
 * controls for rest or exercise. It fills the progress bar from a full duration or from the
 * remaining time held in the view. It then replaces any running countdown with a new
 * WorkoutCountdownTimer built around this view. cancelTimer stops the current countdown but keeps
 * the instance in the timer field.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.billing.WorkoutCountdownTimer;

import fr.ralvonix.qoach.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A workout controls view allows interaction during a workout
 */
public final class WorkoutControlsView extends FrameLayout {
    public ButtonView stopButton;
    public ButtonView nextButton;
    public MaterialTextView timerText;
    /**
     * These child views are looked up once in the constructor from the inflated layout.
     */
    public ProgressBar progressBar;

    /**
     * Current countdown. startTimer cancels it before creating the next one, so the view never
     * keeps two running.
     */
    public CountDownTimer timer;

    public Function0<Unit> onStopClick;
    public Function0<Unit> onNextClick;
    /**
     * Changed only by setOnTimerFinish or by startTimer when it is given a non-null onFinish.
     */
    public Function0<Unit> onTimerFinish;

    /**
     * Records which colour scheme startTimer applied last.
     */
    public boolean isRest;
    /**
     * remainingMillis is read when resuming. durationMillis is the total from the last fresh start
     * and is used as the progress bar maximum.
     */
    public long remainingMillis;
    public long durationMillis;

    public WorkoutControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must precede the findViewById calls; each child is cast to the class the
        // fields expect.
        inflate(context, R.layout.view_workout_controls, this);
        View stopButtonTmp = findViewById(R.id.workoutStop);
        this.stopButton = (ButtonView) stopButtonTmp;
        View nextButtonTmp = findViewById(R.id.workoutNext);
        this.nextButton = (ButtonView) nextButtonTmp;
        View timerTextTmp = findViewById(R.id.workoutTimer);
        this.timerText = (MaterialTextView) timerTextTmp;
        View progressBarTmp = findViewById(R.id.workoutTimerProgress);
        this.progressBar = (ProgressBar) progressBarTmp;
        stopButton.setOnClickListener(new ClickHandler(0, this));
        nextButton.setOnClickListener(new ClickHandler(1, this));
    }

    public final Function0<Unit> getOnNextClick() {
        return this.onNextClick;
    }

    public final void setOnNextClick(Function0<Unit> onNextClick) {
        this.onNextClick = onNextClick;
    }

    public final Function0<Unit> getOnStopClick() {
        return this.onStopClick;
    }

    public final void setOnStopClick(Function0<Unit> onStopClick) {
        this.onStopClick = onStopClick;
    }

    public final Function0<Unit> getOnTimerFinish() {
        return this.onTimerFinish;
    }

    public final void setOnTimerFinish(Function0<Unit> onTimerFinish) {
        this.onTimerFinish = onTimerFinish;
    }

    /**
     * Only stops the countdown; the timer field still refers to the stopped instance.
     */
    public final void cancelTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Démarrer ou reprendre le chrono
     */
    public static void startTimer(
            WorkoutControlsView view,
            long durationMillis,
            boolean isResumed,
            boolean isRest,
            Function0<Unit> onFinish,
            int defaults
    ) {
        // Chaque bit de defaults remet l'argument correspondant à sa valeur par défaut
        if ((defaults & 2) != 0) {
            // For example, defaults 6 resets isResumed and isRest to false and keeps onFinish. The
            // value 1 bit is not read, so durationMillis is always used as passed.
            isResumed = false;
        }
        if ((defaults & 4) != 0) {
            isRest = false;
        }
        if ((defaults & 8) != 0) {
            onFinish = null;
        }
        view.isRest = isRest;
        // Rest uses the info-coloured background, the rest progress drawable and the rest icon
        // colour; exercise uses the primary equivalents.
        if (isRest) {
            view.progressBar.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.rectangle_rounded_top_info));
            view.progressBar.setProgressDrawable(view.getContext().getDrawable(R.drawable.progress_workout_rest));
            view.stopButton.setIconsColor(view.getContext().getColor(R.color.bottomViewRestIcon));
            view.nextButton.setIconsColor(view.getContext().getColor(R.color.bottomViewRestIcon));
        } else {
            view.progressBar.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.rectangle_rounded_top_primary));
            view.progressBar.setProgressDrawable(view.getContext().getDrawable(R.drawable.progress_workout_exercise));
            view.stopButton.setIconsColor(view.getContext().getColor(R.color.bottomViewIcon));
            view.nextButton.setIconsColor(view.getContext().getColor(R.color.bottomViewIcon));
        }
        // A null onFinish keeps the callback set earlier instead of clearing it.
        if (onFinish != null) {
            view.onTimerFinish = onFinish;
        }
        // A fresh start stores the total and empties the bar. On resume with durationMillis 60000
        // and remainingMillis 20000, the bar is set to 40000 and the new countdown runs for only
        // 20000 ms.
        if (!isResumed) {
            view.durationMillis = durationMillis;
            view.progressBar.setProgress(0);
        } else {
            view.progressBar.setProgress((int) (durationMillis - view.remainingMillis));
            durationMillis = view.remainingMillis;
        }
        // Uses the total stored at the last fresh start, so a resume call should pass that same
        // duration to keep the bar consistent. Durations must fit in an int count of milliseconds
        // for these casts.
        view.progressBar.setMax((int) view.durationMillis);
        CountDownTimer countDownTimer = view.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Built with this view, the computed duration passed twice and 10L; the previous countdown
        // was cancelled just above.
        view.timer = new WorkoutCountdownTimer(view, durationMillis, durationMillis, 10L);
        CountDownTimer countDownTimer2 = view.timer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    public static final class ClickHandler implements OnClickListener {
        public final Object owner;

        @Override
        public final void onClick(View itView) {
            // Index 0 is stop and 1 is next. Each callback is read at tap time, and a null one
            // ignores the tap.
            switch (this.index) {
                case 0:
                    Function0<Unit> onStopClick = ((WorkoutControlsView) this.owner).getOnStopClick();
                    if (onStopClick != null) {
                        onStopClick.invoke();
                        return;
                    }
                    return;
                case 1:
                    Function0<Unit> onNextClick = ((WorkoutControlsView) this.owner).getOnNextClick();
                    if (onNextClick != null) {
                        onNextClick.invoke();
                        return;
                    }
                    return;
                default:
                    throw null;
            }
        }

        public ClickHandler(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        public final int index;
    }
}
