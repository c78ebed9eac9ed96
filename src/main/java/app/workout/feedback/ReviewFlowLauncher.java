package app.workout.feedback;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import java.util.concurrent.Executor;

import u.d.a.e.a.g.e;
import u.d.a.e.a.g.g_2;
import u.d.a.e.a.g.n;
import u.d.a.e.a.g.r_2;

import y.o.c.h;

/**
 * Starts the in-app review flow once the review request task completes. The flow's outcome is
 * handed to a listener that does nothing.
 */
public final class ReviewFlowLauncher<ResultT> implements u.d.a.e.a.g.a<ReviewInfo> {
    public final WorkoutActivity activity;
    public final u.d.a.e.a.e.c reviewManager;

    public ReviewFlowLauncher(WorkoutActivity workoutActivity, u.d.a.e.a.e.c manager) {
        this.activity = workoutActivity;
        this.reviewManager = manager;
    }

    @Override // u.d.a.e.a.g.a
    public final void a(r_2<ReviewInfo> request) {
        h.d(request, "request");
        // Nothing is launched unless request.e() is true, so the review screen is silently skipped
        // in that case.
        if (request.e()) {
            u.d.a.e.a.e.c manager = this.reviewManager;
            Activity hostActivity = this.activity;
            ReviewInfo reviewInfo = (ReviewInfo) request.d();
            // Launch the review flow through Play Core's dialog wrapper activity
            Intent intent = new Intent(hostActivity, PlayCoreDialogWrapperActivity.class);
            // These extra keys must match the names PlayCoreDialogWrapperActivity reads back.
            intent.putExtra("confirmation_intent", ((u.d.a.e.a.e.a) reviewInfo).g);
            // Passes the host window's system UI visibility flags to the wrapper activity.
            intent.putExtra("window_flags", hostActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            n completionSource = new n<>();
            // The result receiver completes completionSource, whose task is observed below.
            intent.putExtra("result_receiver", new u.d.a.e.a.e.b(manager.b, completionSource));
            hostActivity.startActivity(intent);
            r_2 flowTask = completionSource.a;
            ReviewFlowCompleteListener listener = ReviewFlowCompleteListener.INSTANCE;
            Executor executor = e.a;
            flowTask.b.a(new g_2<>(executor, listener));
            flowTask.c();
        }
    }
}
