/*
 * Realm transaction that copies an ExerciseDto's values onto an Exercise and saves it with
 * insertOrUpdate. ExerciseUpdateTask runs it through executeTransaction.
 */
package app.data.firebase;

import app.model2.Exercise;

import app.data.repository.Repositories;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseRealmTransaction implements Realm.Transaction {
    public final Exercise exercise;
    public final ExerciseUpdateTask updateTask;
    public final Realm realm;

    public ExerciseRealmTransaction(Exercise exercise, ExerciseUpdateTask exerciseUpdateTask, Realm realm) {
        this.exercise = exercise;
        this.updateTask = exerciseUpdateTask;
        this.realm = realm;
    }

    @Override // Realm.Transaction
    public final void execute(Realm transactionRealm) {
        // The DTO is applied first. The record is then looked up again by id, and its localUpdate
        // value is copied back onto exercise before the write.
        this.updateTask.exerciseDto.updateRealmObject(this.exercise);
        Intrinsics.checkNotNullExpressionValue(transactionRealm, "it");
        Exercise storedExercise = Repositories.exerciseRepository(transactionRealm).getExerciseById(this.exercise.getId());
        if (storedExercise != null) {
            // Keep the local update marker of the stored copy
            this.exercise.setLocalUpdate(storedExercise.getLocalUpdate());
        }
        transactionRealm.insertOrUpdate(this.exercise);
    }
}
