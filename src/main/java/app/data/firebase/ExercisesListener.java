package app.data.firebase;

import java.util.ArrayList;

import q.a.t0;

import u.d.d.o.q_2;
import u.d.d.o.r_2;

import y.o.c.h;

/**
 * Parses the snapshot into ExerciseVideoDto entries and hands them to ExerciseSync. A snapshot
 * that parses to null starts nothing.
 */
public final class ExercisesListener implements r_2 {
    @Override // u.d.d.o.r_2
    public void b(u.d.d.o.a dataSnapshot) {
        h.e(dataSnapshot, "dataSnapshot");
        c0.a.a.a("Exercises: onDataChange!");
        ExercisesTypeIndicator typeIndicator = new ExercisesTypeIndicator();
        ArrayList arrayList = u.d.d.o.v.y0.o.a.b(dataSnapshot.a_5.g.getValue(), typeIndicator);
        if (arrayList != null) {
            c0.a.a.a("==> Update exercises \ud83d\udcaa");
            q_2.g1(t0.g, null, null, new ExerciseSync(arrayList, null), 3, null);
        }
    }

    @Override // u.d.d.o.r_2
    public void a(u.d.d.o.b error) {
        h.e(error, "error");
        c0.a.a.a("exercisesEventListener: onCancelled: " + error.c());
        // Cancellation is only logged and printed. No retry happens here.
        error.c().printStackTrace();
    }
}
