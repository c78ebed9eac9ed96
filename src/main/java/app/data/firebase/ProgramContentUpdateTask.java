package app.data.firebase;

import q.a.j0;
import q.a.t0;
import q.a.z_2;

import app.model2.Program;

import app.workout.dto.ProgramDto;

import u.d.d.o.q_2;

import app.data.y_2;

import y.o.b.p;
import y.o.c.h;

/* compiled from: FirebaseDataManager.kt */
@y.m.k.a.e(c = "fr.ralvonix.qoach.manager.FirebaseDataManager$Companion$updateProgramContent$valueEventListener$1$onDataChange$1", f = "FirebaseDataManager.kt", l = {}, m = "invokeSuspend")
public final class ProgramContentUpdateTask extends y.m.k.a.i implements p<z_2, y.m.d<? super y.k>, Object> {
    // Stores one program's fetched content, updates the pending list, then schedules onDone.
    public z_2 scope;
    public final ProgramContentListener listener;
    public final u.d.d.o.a dataSnapshot;

    public ProgramContentUpdateTask(ProgramContentListener programContentListener, u.d.d.o.a snapshot, y.m.d dVar) {
        super(2, dVar);
        this.listener = programContentListener;
        this.dataSnapshot = snapshot;
    }

    @Override
    public final y.m.d<y.k> a(Object obj, y.m.d<?> dVar) {
        h.e(dVar, "completion");
        ProgramContentUpdateTask programContentUpdateTask = new ProgramContentUpdateTask(this.listener, this.dataSnapshot, dVar);
        programContentUpdateTask.scope = (z_2) obj;
        return (y.m.d<y.k>) (y.m.d) programContentUpdateTask;
    }

    @Override // y.o.b.p
    public final Object d(z_2 coroutineScope, y.m.d<? super y.k> dVar) {
        y.m.d<? super y.k> completion = dVar;
        h.e(completion, "completion");
        ProgramContentUpdateTask programContentUpdateTask = new ProgramContentUpdateTask(this.listener, this.dataSnapshot, completion);
        programContentUpdateTask.scope = coroutineScope;
        return programContentUpdateTask.h(y.k.a);
    }

    @Override
    public final Object h(Object obj) {
        q_2.v2(obj);
        u.d.d.o.a snapshot = this.dataSnapshot;
        ProgramTypeIndicator typeIndicator = new ProgramTypeIndicator();
        ProgramDto programDto = u.d.d.o.v.y0.o.a.b(snapshot.a_5.g.getValue(), typeIndicator);
        if (programDto != null) {
            y_2 realm = y_2.I();
            h.d(realm, "realm");
            // Only programs already stored locally are touched. For an unknown id or a null parse,
            // nothing leaves pendingPrograms and onDone is not run.
            Program program = q_2.L1(realm).b(this.listener.programId);
            if (program != null) {
                realm.G(new ProgramContentRealmTransaction(program, realm, programDto, this));
                // The removal comes before checkProgramsDone so that the last program leaves the
                // list empty when it is checked.
                FirebaseDataManager.pendingPrograms.remove(program.getId());
                realm.close();
                FirebaseDataManager.FirebaseDataManagerCompanion.checkProgramsDone(FirebaseDataManager.Companion);
                // onDone runs through ProgramUpdateDoneTask, with j0.a() as the context, after the
                // done check.
                q_2.g1(t0.g, j0.a(), null, new ProgramUpdateDoneTask(null, realm, programDto, this), 2, null);
            }
        }
        return y.k.a;
    }
}
