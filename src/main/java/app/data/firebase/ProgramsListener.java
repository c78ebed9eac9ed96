package app.data.firebase;

import java.util.ArrayList;

import q.a.t0;

import u.d.d.o.q_2;
import u.d.d.o.r_2;

import y.o.c.h;

/**
 * Parses the snapshot into ProgramSummaryDto entries and hands them to ProgramSync. A snapshot
 * that parses to null starts nothing.
 */
public final class ProgramsListener implements r_2 {
    @Override // u.d.d.o.r_2
    public void b(u.d.d.o.a dataSnapshot) {
        h.e(dataSnapshot, "dataSnapshot");
        c0.a.a.a("Programs: onDataChange!");
        ProgramsTypeIndicator typeIndicator = new ProgramsTypeIndicator();
        ArrayList arrayList = u.d.d.o.v.y0.o.a.b(dataSnapshot.a_5.g.getValue(), typeIndicator);
        if (arrayList != null) {
            c0.a.a.a("==> Update programs \ud83d\udcaa");
            q_2.g1(t0.g, null, null, new ProgramSync(arrayList, null), 3, null);
        }
    }

    @Override // u.d.d.o.r_2
    public void a(u.d.d.o.b error) {
        h.e(error, "error");
        c0.a.a.a("programsEventListener: onCancelled: " + error.c());
        // Cancellation is only logged and printed. No retry happens here.
        error.c().printStackTrace();
    }
}
