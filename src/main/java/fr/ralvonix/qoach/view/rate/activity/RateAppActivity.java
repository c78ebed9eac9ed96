/*
 * Shows an overlay that asks the user to rate the app. onCreate sets up the click listeners, with
 * a no-op listener on the container and RateAppClickListener on the positive (0) and negative (1)
 * buttons. It then fades the container in and, after 200 ms, pops the content in. promptForReview
 * stores a preference flag and starts HideRateAppCoroutine at most once per activity, as a child
 * of job. onDestroy cancels that job, the back key is ignored, and finish turns off the exit
 * transition.
 */
package fr.ralvonix.qoach.view.rate.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.rate.listeners.HideRateAppCoroutine;
import app.rate.listeners.NoOpClickListener;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.ButtonView;

import unnamed.RateAppClickListener;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

/**
 * The overlay activity that asks the user to rate the app
 */


public final class  RateAppActivity extends BaseActivity {

    /**
     * Parent job for the hide coroutine, and it is cancelled in onDestroy.
     */
    public final CompletableJob job = JobKt.Job(null);
    /**
     * Set by promptForReview so the hide coroutine is launched at most once per activity instance.
     */
    public boolean reviewPromptShown;
    /**
     * Created on the first findCachedViewById call.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((int) R.layout.activity_rate_app);
        ((ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContainer)).
                setOnClickListener(NoOpClickListener.INSTANCE);
        ((ButtonView)this.findCachedViewById(ResourceIds.rateAppPositive)).
                setOnClickListener(new RateAppClickListener(0, this));
        ((ButtonView)this.findCachedViewById(ResourceIds.rateAppNegative)).
                setOnClickListener(new RateAppClickListener(1, this));
        // The content starts invisible at 80% scale and the container starts transparent. The
        // animations below fade the container to full opacity at once, then 200 ms later grow the
        // content to full size and opacity with an overshoot.
        ConstraintLayout it = (ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContentLayout);
        it.setAlpha(0.0F);
        it = (ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContentLayout);
        it.setScaleX(0.8F);
        it = (ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContentLayout);
        it.setScaleY(0.8F);
        it = (ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContainer);
        it.setAlpha(0.0F);
        ((ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContainer)).animate().alpha(1.0F).
                setStartDelay(0L).setInterpolator(new FastOutSlowInInterpolator()).setListener(null).start();
        ((ConstraintLayout)this.findCachedViewById(ResourceIds.rateAppContentLayout)).animate().scaleX(1.0F).
                scaleY(1.0F).alpha(1.0F).setStartDelay(200L).
                setInterpolator(new OvershootInterpolator()).setListener(null).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the parent job with a null cause also cancels any running
        // HideRateAppCoroutine, since it was launched with job in its context.
        this.job.cancel((CancellationException) null);
    }

    /**
     * The body is empty and super is not called, so the system back key does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(); the zero arguments turn off the window exit animation.
        this.overridePendingTransition(0, 0);
    }


    public static final void promptForReview(final RateAppActivity activity) {
        // The flag is written on every call, including repeat calls; apply() saves it without
        // blocking the caller.
        activity.getPrefs().edit().putBoolean("sp_user_already_asked_to_review", true).apply();
        // The closing coroutine is launched only once
        if (!activity.reviewPromptShown) {
            activity.reviewPromptShown = true;
            // job.plus(Dispatchers.getMain()) runs the coroutine on the main thread as a child of
            // job.
            BuildersKt.launch(GlobalScope.INSTANCE, activity.job.plus(Dispatchers.getMain()), CoroutineStart.DEFAULT,
                    new HideRateAppCoroutine(activity, null));
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result; a stored null is looked up
     * again on later calls.
     */
    public View findCachedViewById(int id){
        if(this.viewCache == null){
            this.viewCache = new HashMap();

        }
        View view = (View) this.viewCache.get(id);
        if(view == null){
            view = this.findViewById(id);
            this.viewCache.put(id,view);
        }
        return view;
    }
}
