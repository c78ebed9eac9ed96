package app.data.firebase;

import app.model2.Exercise;

import u.d.d.o.q_2;

import app.data.y_2;

import y.o.c.h;

/**
 * Copies fresh exercise content into the stored exercise inside one realm transaction.
 */
public final class ExerciseRealmTransaction implements y_2.a {
    public final Exercise exercise;
    public final ExerciseUpdateTask updateTask;
    public final y_2 realm;

    public ExerciseRealmTransaction(Exercise exercise, ExerciseUpdateTask exerciseUpdateTask, y_2 realm) {
        this.exercise = exercise;
        this.updateTask = exerciseUpdateTask;
        this.realm = realm;
    }

    @Override // w.d.y_2.a
    public final void a(y_2 transactionRealm) {
        // The DTO is applied first and the stored localUpdate is copied back afterwards. Whatever
        // the DTO set for that field is therefore replaced.
        this.updateTask.exerciseDto.updateRealmObject(this.exercise);
        h.d(transactionRealm, "it");
        // When nothing is stored under this id, localUpdate keeps the value the DTO left.
        Exercise storedExercise = q_2.u0(transactionRealm).b(this.exercise.getId());
        if (storedExercise != null) {
            // Keep the local update marker of the stored copy
            this.exercise.setLocalUpdate(storedExercise.getLocalUpdate());
        }
        transactionRealm.F(this.exercise);
    }
}
