/*
 * Shared, stateless listener for the review flow task. It ignores the outcome, so nothing follows
 * a launched review.
 */
package app.workout.feedback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFlowCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener<>();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
