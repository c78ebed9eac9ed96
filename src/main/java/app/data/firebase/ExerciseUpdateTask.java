/*
 * Coroutine body, launched by ExerciseContentListener, that stores one exercise's downloaded
 * content and then reports progress in the exercises stage. It opens the default Realm, looks up
 * the local exercise by the listener's id, runs an ExerciseRealmTransaction when that exercise
 * exists, and closes Realm. It then removes the id from FirebaseDataManager.pendingExercises
 * before calling checkExercisesDone. Every copy that create or invoke makes shares the same DTO
 * and listener.
 */
package app.data.firebase;

import io.realm.Realm;

import app.data.repository.Repositories;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.model2.Exercise;

import app.workout.dto.ExerciseDto;

public final class ExerciseUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final ExerciseDto exerciseDto;
    public final ExerciseContentListener listener;

    public ExerciseUpdateTask(ExerciseDto exerciseDto, Continuation dVar, ExerciseContentListener exerciseContentListener) {
        super(2, dVar);
        this.exerciseDto = exerciseDto;
        this.listener = exerciseContentListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ExerciseUpdateTask exerciseUpdateTask = new ExerciseUpdateTask(this.exerciseDto, dVar, this.listener);
        exerciseUpdateTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) exerciseUpdateTask;
    }

    /**
     * invoke makes a fresh copy bound to the caller's continuation and runs its body at once, so
     * this object's scope field is left unset.
     */
    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ExerciseUpdateTask exerciseUpdateTask = new ExerciseUpdateTask(this.exerciseDto, completion, this.listener);
        exerciseUpdateTask.scope = coroutineScope;
        return exerciseUpdateTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The Realm instance is opened and closed inside this body, on whichever GlobalScope
        // thread runs it. executeTransaction runs synchronously, so the write is finished before
        // close.
        Realm realm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        Exercise exercise = Repositories.exerciseRepository(realm).getExerciseById(this.listener.exerciseId);
        if (exercise != null) {
            realm.executeTransaction(new ExerciseRealmTransaction(exercise, this, realm));
        }
        realm.close();
        // The id is removed even when no local exercise matched, so the pending list can still
        // empty and checkExercisesDone can move on to programs.
        // Tasks run on several threads, so the removal and the check hold the list's lock: only
        // the last removal sees it empty.
        synchronized (FirebaseDataManager.pendingExercises) {
            FirebaseDataManager.pendingExercises.remove(this.listener.exerciseId);
            FirebaseDataManager.FirebaseDataManagerCompanion.checkExercisesDone(FirebaseDataManager.Companion);
        }
        return Unit.INSTANCE;
    }
}
