/*
 * Static coordinator for a staged sync of the catalog from Firebase Realtime Database into Realm.
 * startSync stores the final callback and the v1 root, then listens to exercises. Tasks remove ids
 * from pendingExercises and call checkExercisesDone, which attaches the programs listener once
 * that list is empty. Program content tasks drain pendingPrograms in the same way and call
 * checkProgramsDone, which launches the final callback on the main dispatcher. All of this state
 * sits in static fields shared across the process, and the shown tasks lock each pending list
 * around their removal and check.
 */
package app.data.firebase;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

/* compiled from: FirebaseDataManager.kt */
public final class FirebaseDataManager {
    /**
     * This stays null until startSync runs. While it is null, updateProgramContent attaches
     * nothing and checkExercisesDone attaches no programs listener.
     */
    public static DatabaseReference rootRef;
    public static DatabaseReference contentRef;
    public static DatabaseReference programsRef;
    public static Function0<Unit> onAllUpdatesDone;
    public static final FirebaseDataManagerCompanion Companion = new FirebaseDataManagerCompanion(null);
    /**
     * Ids whose content is still waiting to be written. Each stage advances only when its list
     * becomes empty, so an id that is never removed keeps the next stage from starting.
     */
    public static final ArrayList<String> pendingPrograms = new ArrayList<>();
    public static final ArrayList<String> pendingExercises = new ArrayList<>();

    /* compiled from: FirebaseDataManager.kt */
    public static final class FirebaseDataManagerCompanion {
        public FirebaseDataManagerCompanion(DefaultConstructorMarker marker) {
        }

        public static final void checkExercisesDone(FirebaseDataManagerCompanion companion) {
            // Every call that finds the list empty attaches another ProgramsListener to the
            // programs node.
            if (FirebaseDataManager.pendingExercises.isEmpty()) {
                Timber.d("Exercises update => DONE 🎉");
                DatabaseReference rootRef = FirebaseDataManager.rootRef;
                FirebaseDataManager.programsRef = rootRef != null ? rootRef.child("programs") : null;
                ProgramsListener programsListener = new ProgramsListener();
                Query mVar = FirebaseDataManager.programsRef;
                if (mVar != null) {
                    mVar.addValueEventListener(programsListener);
                }
            }
        }

        public static final void checkProgramsDone(FirebaseDataManagerCompanion companion) {
            if (FirebaseDataManager.pendingPrograms.isEmpty()) {
                Timber.d("Programs update => DONE 🎉");
                // The task is launched on the main dispatcher, so onAllUpdatesDone runs on the
                // main thread rather than on the worker thread that emptied the list.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new EndOfProgramsUpdateTask(null));
            }
        }

        // Kotlin callers read the pending lists through Companion.
        public final ArrayList<String> getPendingExercises() {
            return FirebaseDataManager.pendingExercises;
        }

        public final ArrayList<String> getPendingPrograms() {
            return FirebaseDataManager.pendingPrograms;
        }

        public final void updateProgramContent(String str, Function0<Unit> aVar) {
            Intrinsics.checkNotNullParameter(str, "programId");
            Timber.d("==> Update program content: " + str);
            ProgramContentListener programContentListener = new ProgramContentListener(str, aVar);
            DatabaseReference dVar = FirebaseDataManager.rootRef;
            if (dVar != null) {
                // For programId "p1" the listener goes on v1/programs_content/p1. The listener
                // holds onDone, and ProgramUpdateDoneTask runs it later.
                String format = String.format("programs_content/%s", Arrays.copyOf(new Object[]{str}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                dVar.child(format).addValueEventListener(programContentListener);
            }
        }

        /**
         * Starts the catalog sync: exercises first, then programs (checkExercisesDone), then
         * onAllUpdatesDone once every changed program's content is stored.
         */
        public final void startSync(Function0<Unit> onAllUpdatesDone) {
            FirebaseDataManager.onAllUpdatesDone = onAllUpdatesDone;
            FirebaseDataManager.rootRef = FirebaseDatabase.getInstance().getReference("v1");
            FirebaseDataManager.rootRef.child("exercises").addValueEventListener(new ExercisesListener());
        }
    }
}
