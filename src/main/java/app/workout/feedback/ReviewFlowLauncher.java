package app.workout.feedback;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the in-app review flow once the review request task completes. The flow's outcome is
 * handed to a listener that does nothing.
 */
public final class ReviewFlowLauncher implements OnCompleteListener<ReviewInfo> {
    public final WorkoutActivity activity;
    public final ReviewManager reviewManager;

    public ReviewFlowLauncher(WorkoutActivity workoutActivity, ReviewManager manager) {
        this.activity = workoutActivity;
        this.reviewManager = manager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Nothing is launched unless the request succeeded, so the review screen is silently skipped
        // in that case.
        if (request.isSuccessful()) {
            Activity hostActivity = this.activity;
            // Launch the review flow through Play Core's dialog wrapper activity
            Task<Void> flowTask = this.reviewManager.launchReviewFlow(hostActivity, request.getResult());
            ReviewFlowCompleteListener listener = ReviewFlowCompleteListener.INSTANCE;
            flowTask.addOnCompleteListener(listener);
        }
    }
}
