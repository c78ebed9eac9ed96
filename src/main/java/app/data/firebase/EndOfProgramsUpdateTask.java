package app.data.firebase;

import q.a.z_2;

import u.d.d.o.q_2;

import y.o.b.p;
import y.o.c.h;

/* compiled from: FirebaseDataManager.kt */
@y.m.k.a.e(c = "fr.ralvonix.qoach.manager.FirebaseDataManager$Companion$checkEndOfProgramsUpdate$1", f = "FirebaseDataManager.kt", l = {}, m = "invokeSuspend")
public final class EndOfProgramsUpdateTask extends y.m.k.a.i implements p<z_2, y.m.d<? super y.k>, Object> {
    // This is the final step of the sync chain and is started by checkProgramsDone. It invokes
    // onAllUpdatesDone if one is set.
    public z_2 scope;

    public EndOfProgramsUpdateTask(y.m.d dVar) {
        super(2, dVar);
    }

    @Override
    public final y.m.d<y.k> a(Object obj, y.m.d<?> dVar) {
        h.e(dVar, "completion");
        // Builds a fresh task bound to the given scope. This instance is never reused.
        EndOfProgramsUpdateTask endOfProgramsUpdateTask = new EndOfProgramsUpdateTask(dVar);
        endOfProgramsUpdateTask.scope = (z_2) obj;
        return (y.m.d<y.k>) (y.m.d) endOfProgramsUpdateTask;
    }

    @Override // y.o.b.p
    public final Object d(z_2 coroutineScope, y.m.d<? super y.k> dVar) {
        y.m.d<? super y.k> completion = dVar;
        h.e(completion, "completion");
        completion.c();
        q_2.v2(y.k.a);
        // The callback is read when the task runs, not when it is started, so whatever value is
        // set at that moment decides what runs.
        y.o.b.a<y.k> aVar = FirebaseDataManager.onAllUpdatesDone;
        if (aVar != null) {
            y.k result = aVar.a();
        }
        return y.k.a;
    }

    @Override
    public final Object h(Object obj) {
        q_2.v2(obj);
        y.o.b.a<y.k> aVar = FirebaseDataManager.onAllUpdatesDone;
        if (aVar != null) {
            y.k result = aVar.a();
        }
        return y.k.a;
    }
}
