package app.data.firebase;

import q.a.z_2;

import app.workout.dto.ProgramDto;

import u.d.d.o.q_2;

import app.data.y_2;

import y.o.b.p;
import y.o.c.h;

/**
 * Runs the onDone callback passed to updateProgramContent, if there is one, after a program's
 * content has been stored.
 */
public final class ProgramUpdateDoneTask extends y.m.k.a.i implements p<z_2, y.m.d<? super y.k>, Object> {
    public z_2 scope;
    public final y_2 realm;
    public final ProgramDto programDto;
    public final ProgramContentUpdateTask updateTask;

    public ProgramUpdateDoneTask(y.m.d dVar, y_2 realm, ProgramDto programDto, ProgramContentUpdateTask programContentUpdateTask) {
        super(2, dVar);
        this.realm = realm;
        this.programDto = programDto;
        this.updateTask = programContentUpdateTask;
    }

    @Override
    public final y.m.d<y.k> a(Object obj, y.m.d<?> dVar) {
        h.e(dVar, "completion");
        ProgramUpdateDoneTask programUpdateDoneTask = new ProgramUpdateDoneTask(dVar, this.realm, this.programDto, this.updateTask);
        programUpdateDoneTask.scope = (z_2) obj;
        return (y.m.d<y.k>) (y.m.d) programUpdateDoneTask;
    }

    @Override // y.o.b.p
    public final Object d(z_2 coroutineScope, y.m.d<? super y.k> dVar) {
        y.m.d<? super y.k> completion = dVar;
        h.e(completion, "completion");
        completion.c();
        q_2.v2(y.k.a);
        // The callback is read through updateTask.listener, so it is the one belonging to the
        // listener that fetched this program.
        y.o.b.a aVar = this.updateTask.listener.onDone;
        if (aVar != null) {
            y.k result = (y.k) aVar.a();
        }
        return y.k.a;
    }

    @Override
    public final Object h(Object obj) {
        q_2.v2(obj);
        y.o.b.a aVar = this.updateTask.listener.onDone;
        if (aVar != null) {
            y.k result = (y.k) aVar.a();
        }
        return y.k.a;
    }
}
