package app.data.firebase;

import q.a.t0;

import u.d.d.o.q_2;
import u.d.d.o.r_2;

import y.o.c.h;

/**
 * Holds the program id and the optional onDone callback for one programs_content fetch. All
 * snapshot work happens in ProgramContentUpdateTask.
 */
public final class ProgramContentListener implements r_2 {
    public final String programId;
    public final y.o.b.a onDone;

    public ProgramContentListener(String str, y.o.b.a aVar) {
        this.programId = str;
        this.onDone = aVar;
    }

    @Override // u.d.d.o.r_2
    public void a(u.d.d.o.b error) {
        h.e(error, "error");
        c0.a.a.b("updateProgramContent: onCancelled: " + error.b);
        error.c().printStackTrace();
    }

    @Override // u.d.d.o.r_2
    public void b(u.d.d.o.a dataSnapshot) {
        h.e(dataSnapshot, "dataSnapshot");
        q_2.g1(t0.g, null, null, new ProgramContentUpdateTask(this, dataSnapshot, null), 3, null);
    }
}
