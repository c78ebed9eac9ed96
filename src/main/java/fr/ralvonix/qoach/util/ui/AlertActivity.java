/*
 * Shows a full-screen alert whose title, icon and icon gradient arrive as intent extras, then
 * fades and scales it into view. Companion.show packs those extras, and onCreate decodes them,
 * using -1 as the "not given" value for each. Every coroutine runs on the main dispatcher under
 * the activity's own scope Job, so cancelling that Job in onDestroy stops any that are still
 * pending. dismissOnce uses the launched flag so that AlertHideTask starts at most once per
 * activity, and back presses are ignored.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;

import app.ResourceIds;
import app.billing.AlertCloseListener;
import app.billing.AlertDelayCoroutine;
import app.billing.AlertHideTask;
import app.billing.BaseActivity;
import app.model.GradientPreset;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

public final class AlertActivity extends BaseActivity {

    /**
     * Starts false. dismissOnce sets it on its first call, and every later call then sees true and
     * returns without doing anything.
     */
    public boolean launched;
    public HashMap viewCache;

    /**
     * Parent Job for every coroutine this activity launches. Each launch adds it to the main
     * dispatcher, so a single cancel stops them all.
     */
    public final CompletableJob scope = JobKt.Job(null);

    public static final Companion Companion = new Companion(null);

    /**
     * Static and taking the activity as a parameter, so code outside the class can call it. Only
     * the first call starts AlertHideTask on the main dispatcher under the activity's scope.
     */
    public static final void dismissOnce(AlertActivity activity) {
        if (!activity.launched) {
            activity.launched = true;

            BuildersKt.launch(GlobalScope.INSTANCE, activity.scope.plus(Dispatchers.getMain()), CoroutineStart.DEFAULT, new AlertHideTask(activity, null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);

        // -1 means no title. A null passed to Companion.show also reads back as -1, so the
        // layout's title stays.
        int titleRes = getIntent().getIntExtra("INTENT_TITLE_RES", -1);
        if (titleRes != -1) {
            // findCachedViewById finds the view once and reuses it afterwards.
            // checkNotNullExpressionValue throws if the layout has no alertTitle.
            MaterialTextView alertTitle = (MaterialTextView) findCachedViewById(ResourceIds.alertTitle);
            Intrinsics.checkNotNullExpressionValue(alertTitle, "alertTitle");
            alertTitle.setText(getString(titleRes));
        }

        int iconRes = getIntent().getIntExtra("INTENT_ICON_RES", -1);
        // The icon uses the same -1 value for "not given". A real resource id is set on the
        // GradientIconView, and the gradient is applied to that same view below.
        if (iconRes != -1)
            ((GradientIconView) findCachedViewById(ResourceIds.alertIcon)).setImageResource(iconRes);

        // Codes 0 to 4 must match the GradientPreset order, because show writes ordinal(). Any
        // other value keeps the layout's gradient.
        int iconGradient = getIntent().getIntExtra("INTENT_ICON_GRADIENT", -1);
        // For example, BLUE.ordinal() is 1 and decodes back to BLUE. A missing extra reads as -1
        // and matches no case.
        GradientPreset iconGradientType = null;
        switch (iconGradient) {
            case 0:
                iconGradientType = GradientPreset.PRIMARY;
                break;
            case 1:
                iconGradientType = GradientPreset.BLUE;
                break;
            case 2:
                iconGradientType = GradientPreset.GREEN;
                break;
            case 3:
                iconGradientType = GradientPreset.YELLOW;
                break;
            case 4:
                iconGradientType = GradientPreset.RED;
                break;
        }
        if (iconGradientType != null)
            ((GradientIconView) findCachedViewById(ResourceIds.alertIcon)).setGradient(iconGradientType);

        ((ConstraintLayout) findCachedViewById(ResourceIds.alertContainer)).setOnClickListener(new AlertCloseListener(this));

        // Starts when the activity is created. Because it runs under scope, destroying the
        // activity before it finishes cancels it.
        BuildersKt.launch(GlobalScope.INSTANCE, this.scope.plus(Dispatchers.getMain()), CoroutineStart.DEFAULT, new AlertDelayCoroutine(this));

        ConstraintLayout alertContainer = (ConstraintLayout) findCachedViewById(ResourceIds.alertContainer);
        Intrinsics.checkNotNullExpressionValue(alertContainer, "alertContainer");
        // Both the background and the content start invisible, and the content also starts at 80%
        // scale, so the animations below bring them in from nothing.
        alertContainer.setAlpha(0f);

        ConstraintLayout alertContentLayout = (ConstraintLayout) findCachedViewById(ResourceIds.alertContentLayout);
        Intrinsics.checkNotNullExpressionValue(alertContentLayout, "alertContentLayout");
        alertContentLayout.setAlpha(0f);

        alertContentLayout.setScaleX(0.8f);
        alertContentLayout.setScaleY(0.8f);

        ConstraintLayout alertContainer1 = (ConstraintLayout) findCachedViewById(ResourceIds.alertContainer);
        Intrinsics.checkNotNullExpressionValue(alertContainer1, "alertContainer");
        alertContainer1.setAlpha(0f);

        // Make the alert visible.
        ConstraintLayout alertContainer2 = (ConstraintLayout) findCachedViewById(ResourceIds.alertContainer);
        // The background fades in between 100 ms and 500 ms after start.
        alertContainer2.animate()
                .alpha(1.0f)
                .setStartDelay(100)
                .setDuration(400)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setListener(null)
                .start();

        ConstraintLayout alertContentLayout1 = (ConstraintLayout) findCachedViewById(ResourceIds.alertContentLayout);
        // The content starts later, at 300 ms, and ends at 700 ms. It grows from 0.8 to 1.0 with
        // an overshoot, so it briefly passes full size before it settles.
        alertContentLayout1.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setStartDelay(300)
                .setDuration(400)
                .setInterpolator(new OvershootInterpolator())
                .setListener(null)
                .start();
    }

    /**
     * Because super is not called, the system back action does not finish the alert.
     */
    @Override
    public void onBackPressed() {
        // Disable
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animation resources suppresses the window transition when the alert
        // closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Job stops the delay and hide coroutines if they are still running, so
        // they never run against a destroyed activity.
        this.scope.cancel((CancellationException) null);
    }


    // View cache

    public View findCachedViewById(int id) {
        // The map is created lazily on first use. A lookup that finds nothing stores null, and
        // because get then returns null again, the next call retries findViewById.
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    public static final class Companion
    {

        /**
         * Only context is checked for null. A null titleRes, iconRes or iconGradient is stored as
         * a null extra, which onCreate reads back as -1.
         */
        public final void show(Context context, Integer titleRes, Integer iconRes, GradientPreset iconGradient) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, AlertActivity.class);
            intent = intent.putExtra("INTENT_TITLE_RES", titleRes);
            intent = intent.putExtra("INTENT_ICON_RES", iconRes);
            intent = intent.putExtra("INTENT_ICON_GRADIENT", iconGradient != null ? Integer.valueOf(iconGradient.ordinal()) : null);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, AlertAct\u2026T, iconGradient?.ordinal)");
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
