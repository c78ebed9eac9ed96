/*
 * Coroutine body launched on the main dispatcher by ProgramContentUpdateTask after a program's
 * content has been stored. It runs the onDone callback that updateProgramContent attached to that
 * program's listener, so the caller is notified on the main thread. It reaches the callback
 * through updateTask.listener. create copies the Realm, DTO and task references into a new
 * instance bound to the given continuation.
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

import app.workout.dto.ProgramDto;

public final class ProgramUpdateDoneTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Realm realm;
    public final ProgramDto programDto;
    public final ProgramContentUpdateTask updateTask;

    public ProgramUpdateDoneTask(Continuation dVar, Realm realm, ProgramDto programDto, ProgramContentUpdateTask programContentUpdateTask) {
        super(2, dVar);
        this.realm = realm;
        this.programDto = programDto;
        this.updateTask = programContentUpdateTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ProgramUpdateDoneTask programUpdateDoneTask = new ProgramUpdateDoneTask(dVar, this.realm, this.programDto, this.updateTask);
        programUpdateDoneTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) programUpdateDoneTask;
    }

    /**
     * invoke runs the body directly on this object, without the copy that create makes.
     */
    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Function0 aVar = this.updateTask.listener.onDone;
        if (aVar != null) {
            aVar.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // onDone may be null, because updateProgramContent accepts it without a check. In that
        // case the task simply returns.
        Function0 aVar = this.updateTask.listener.onDone;
        if (aVar != null) {
            aVar.invoke();
        }
        return Unit.INSTANCE;
    }
}
