package app.workout.feedback;

import u.d.a.e.a.g.r_2;

/**
 * A shared, stateless listener whose callback does nothing with the finished review task.
 */
public final class ReviewFlowCompleteListener<ResultT> implements u.d.a.e.a.g.a<Void> {
    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener<>();

    @Override // u.d.a.e.a.g.a
    public final void a(r_2<Void> task) {
    }
}
