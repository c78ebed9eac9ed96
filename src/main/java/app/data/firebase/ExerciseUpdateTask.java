package app.data.firebase;

import app.model2.Exercise;

import app.workout.dto.ExerciseDto;

import q.a.z_2;

import u.d.d.o.q_2;

import app.data.y_2;

import y.o.b.p;
import y.o.c.h;

/**
 * Applies one fetched ExerciseDto locally, then marks the exercise as no longer pending.
 */
public final class ExerciseUpdateTask extends y.m.k.a.i implements p<z_2, y.m.d<? super y.k>, Object> {
    public z_2 scope;
    public final ExerciseDto exerciseDto;
    public final ExerciseContentListener listener;

    public ExerciseUpdateTask(ExerciseDto exerciseDto, y.m.d dVar, ExerciseContentListener exerciseContentListener) {
        super(2, dVar);
        this.exerciseDto = exerciseDto;
        this.listener = exerciseContentListener;
    }

    @Override
    public final y.m.d<y.k> a(Object obj, y.m.d<?> dVar) {
        h.e(dVar, "completion");
        ExerciseUpdateTask exerciseUpdateTask = new ExerciseUpdateTask(this.exerciseDto, dVar, this.listener);
        exerciseUpdateTask.scope = (z_2) obj;
        return (y.m.d<y.k>) (y.m.d) exerciseUpdateTask;
    }

    @Override // y.o.b.p
    public final Object d(z_2 coroutineScope, y.m.d<? super y.k> dVar) {
        y.m.d<? super y.k> completion = dVar;
        h.e(completion, "completion");
        // Builds a fresh task with the given completion and runs its body directly.
        ExerciseUpdateTask exerciseUpdateTask = new ExerciseUpdateTask(this.exerciseDto, completion, this.listener);
        exerciseUpdateTask.scope = coroutineScope;
        return exerciseUpdateTask.h(y.k.a);
    }

    @Override
    public final Object h(Object obj) {
        q_2.v2(obj);
        y_2 realm = y_2.I();
        h.d(realm, "realm");
        // Only exercises already stored locally are updated. Unknown ids are not created.
        Exercise exercise = q_2.u0(realm).b(this.listener.exerciseId);
        if (exercise != null) {
            realm.G(new ExerciseRealmTransaction(exercise, this, realm));
        }
        // The realm is closed on every path, after the transaction.
        realm.close();
        // The id is removed even when no local exercise matched, so the pending list can still
        // empty and checkExercisesDone can move on to programs.
        FirebaseDataManager.pendingExercises.remove(this.listener.exerciseId);
        FirebaseDataManager.FirebaseDataManagerCompanion.checkExercisesDone(FirebaseDataManager.Companion);
        return y.k.a;
    }
}
