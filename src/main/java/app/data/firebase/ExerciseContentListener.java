package app.data.firebase;

import app.workout.dto.ExerciseDto;

import q.a.t0;

import u.d.d.o.q_2;
import u.d.d.o.r_2;

import y.o.c.h;

/**
 * Handles the content snapshot of one exercise. exerciseId selects which locally stored exercise
 * gets updated.
 */
public final class ExerciseContentListener implements r_2 {
    public final String exerciseId;

    public ExerciseContentListener(String str) {
        this.exerciseId = str;
    }

    @Override // u.d.d.o.r_2
    public void a(u.d.d.o.b error) {
        h.e(error, "error");
        c0.a.a.b("updateExerciseContent: onCancelled: " + error.b);
        error.c().printStackTrace();
    }

    @Override // u.d.d.o.r_2
    public void b(u.d.d.o.a dataSnapshot) {
        h.e(dataSnapshot, "dataSnapshot");
        ExerciseTypeIndicator typeIndicator = new ExerciseTypeIndicator();
        ExerciseDto exerciseDto = u.d.d.o.v.y0.o.a.b(dataSnapshot.a_5.g.getValue(), typeIndicator);
        if (exerciseDto != null) {
            // Passes itself so the task can read exerciseId. A null parse starts no update.
            q_2.g1(t0.g, null, null, new ExerciseUpdateTask(exerciseDto, null, this), 3, null);
        }
    }
}
