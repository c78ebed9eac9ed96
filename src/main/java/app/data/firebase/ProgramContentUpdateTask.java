/*
 * Coroutine body that stores one program's content from a Firebase snapshot and advances the
 * programs stage. It decodes a ProgramDto, loads the local program by the listener's id, and
 * writes it with a ProgramContentRealmTransaction. Holding the pendingPrograms lock, it removes
 * the id and calls checkProgramsDone. Finally it launches ProgramUpdateDoneTask on the main
 * dispatcher to run the listener's onDone. The copies that create and invoke make all share the
 * same listener and snapshot.
 */
package app.data.firebase;

import com.google.firebase.database.DataSnapshot;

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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.model2.Program;

import app.workout.dto.ProgramDto;

/* compiled from: FirebaseDataManager.kt */
@DebugMetadata(c = "fr.ralvonix.qoach.manager.FirebaseDataManager$Companion$updateProgramContent$valueEventListener$1$onDataChange$1", f = "FirebaseDataManager.kt", l = {}, m = "invokeSuspend")
public final class ProgramContentUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final ProgramContentListener listener;
    public final DataSnapshot dataSnapshot;

    public ProgramContentUpdateTask(ProgramContentListener programContentListener, DataSnapshot snapshot, Continuation dVar) {
        super(2, dVar);
        this.listener = programContentListener;
        this.dataSnapshot = snapshot;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ProgramContentUpdateTask programContentUpdateTask = new ProgramContentUpdateTask(this.listener, this.dataSnapshot, dVar);
        programContentUpdateTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) programContentUpdateTask;
    }

    // invoke binds a fresh copy to the caller's continuation and runs its body at once.
    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ProgramContentUpdateTask programContentUpdateTask = new ProgramContentUpdateTask(this.listener, this.dataSnapshot, completion);
        programContentUpdateTask.scope = coroutineScope;
        return programContentUpdateTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProgramTypeIndicator typeIndicator = new ProgramTypeIndicator();
        ProgramDto programDto = this.dataSnapshot.getValue(typeIndicator);
        // A snapshot that decodes to null does nothing at all: no Realm is opened, and the id
        // stays pending.
        if (programDto != null) {
            Realm realm = Realm.getDefaultInstance();
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            Program program = Repositories.programRepository(realm).getProgramById(this.listener.programId);
            // If the program is not in local Realm, only the Realm is closed. Its id is not
            // removed from pendingPrograms, and onDone never runs.
            if (program != null) {
                realm.executeTransaction(new ProgramContentRealmTransaction(program, realm, programDto, this));
                // The removal comes before checkProgramsDone so that the last program leaves the
                // list empty when it is checked.
                // Both hold the list's lock, as other tasks run on other threads.
                synchronized (FirebaseDataManager.pendingPrograms) {
                    // When this removal empties the list, checkProgramsDone launches
                    // EndOfProgramsUpdateTask, and that launch happens before
                    // ProgramUpdateDoneTask is launched below.
                    FirebaseDataManager.pendingPrograms.remove(program.getId());
                    // The write has already completed by this point, because executeTransaction
                    // returns only after the transaction runs.
                    realm.close();
                    FirebaseDataManager.FirebaseDataManagerCompanion.checkProgramsDone(FirebaseDataManager.Companion);
                }
                // onDone runs through ProgramUpdateDoneTask, on the main dispatcher, after the
                // done check.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgramUpdateDoneTask(null, realm, programDto, this));
            } else {
                realm.close();
            }
        }
        return Unit.INSTANCE;
    }
}
