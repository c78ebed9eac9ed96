/*
 * Coroutine body that runs the callback stored in FirebaseDataManager.onAllUpdatesDone, if one is
 * set, and then returns Unit. checkProgramsDone launches it on the main dispatcher once
 * pendingPrograms is empty, so the callback that startSync registered runs on the main thread.
 * create builds a new task bound to the given continuation and stores the scope it receives.
 */
package app.data.firebase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: FirebaseDataManager.kt */
@DebugMetadata(c = "fr.ralvonix.qoach.manager.FirebaseDataManager$Companion$checkEndOfProgramsUpdate$1", f = "FirebaseDataManager.kt", l = {}, m = "invokeSuspend")
public final class EndOfProgramsUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public EndOfProgramsUpdateTask(Continuation dVar) {
        super(2, dVar);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        EndOfProgramsUpdateTask endOfProgramsUpdateTask = new EndOfProgramsUpdateTask(dVar);
        endOfProgramsUpdateTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) endOfProgramsUpdateTask;
    }

    // Unlike create, invoke builds no new instance: it runs the same body as invokeSuspend at once
    // on this object.
    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Function0<Unit> aVar = FirebaseDataManager.onAllUpdatesDone;
        if (aVar != null) {
            aVar.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The field stays null until startSync stores a callback, and a null callback makes this
        // task a no-op.
        Function0<Unit> aVar = FirebaseDataManager.onAllUpdatesDone;
        if (aVar != null) {
            aVar.invoke();
        }
        return Unit.INSTANCE;
    }
}
