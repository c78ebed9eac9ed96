package app.data.firebase;

import java.util.ArrayList;
import java.util.Arrays;

import q.a.j0;
import q.a.t0;

import u.d.d.o.m;
import u.d.d.o.q_2;

import y.o.c.h;

/* compiled from: FirebaseDataManager.kt */
public final class FirebaseDataManager {
    public static u.d.d.o.d rootRef;
    public static u.d.d.o.d contentRef;
    public static u.d.d.o.d programsRef;
    /**
     * Invoked by EndOfProgramsUpdateTask after the last program's content is stored.
     */
    public static y.o.b.a<y.k> onAllUpdatesDone;
    public static final FirebaseDataManagerCompanion Companion = new FirebaseDataManagerCompanion(null);
    /**
     * Ids whose content update is still outstanding. An empty list is the done signal for
     * checkProgramsDone and checkExercisesDone.
     */
    public static final ArrayList<String> pendingPrograms = new ArrayList<>();
    public static final ArrayList<String> pendingExercises = new ArrayList<>();

    /* compiled from: FirebaseDataManager.kt */
    public static final class FirebaseDataManagerCompanion {
        public FirebaseDataManagerCompanion(y.o.c.f marker) {
        }

        /**
         * Programs are only listened to once every pending exercise is handled. This matters
         * because program content resolves exercise ids against locally stored exercises.
         */
        public static final void checkExercisesDone(FirebaseDataManagerCompanion companion) {
            if (FirebaseDataManager.pendingExercises.isEmpty()) {
                c0.a.a.a("Exercises update => DONE 🎉");
                u.d.d.o.d dVar = FirebaseDataManager.rootRef;
                // With no rootRef, programsRef becomes null and no listener is attached, so the
                // programs step never runs.
                FirebaseDataManager.programsRef = dVar != null ? dVar.d("programs") : null;
                ProgramsListener programsListener = new ProgramsListener();
                m mVar = FirebaseDataManager.programsRef;
                if (mVar != null) {
                    // Each call made while the list is empty attaches another ProgramsListener.
                    mVar.a(programsListener);
                }
            }
        }

        public static final void checkProgramsDone(FirebaseDataManagerCompanion companion) {
            // When the list empties, onAllUpdatesDone is reached through EndOfProgramsUpdateTask.
            if (FirebaseDataManager.pendingPrograms.isEmpty()) {
                c0.a.a.a("Programs update => DONE 🎉");
                q_2.g1(t0.g, j0.a(), null, new EndOfProgramsUpdateTask(null), 2, null);
            }
        }

        public final void updateProgramContent(String str, y.o.b.a<y.k> aVar) {
            h.e(str, "programId");
            c0.a.a.a("==> Update program content: " + str);
            ProgramContentListener programContentListener = new ProgramContentListener(str, aVar);
            u.d.d.o.d dVar = FirebaseDataManager.rootRef;
            if (dVar != null) {
                // For example, id "p1" reads programs_content/p1. With no rootRef nothing is
                // fetched and aVar never runs.
                String format = String.format("programs_content/%s", Arrays.copyOf(new Object[]{str}, 1));
                h.d(format, "java.lang.String.format(this, *args)");
                dVar.d(format).a(programContentListener);
            }
        }
    }
}
