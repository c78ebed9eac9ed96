package io.realm;

import app.data.ExerciseRealmProxy2;
import app.data.ProgramRealmProxy;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.model2.Workout;

import w.d.w0;

import java.util.Map;

/**
 * What Realm's annotation processor generates with the app: each stored class's detached copy,
 * made by its proxy (the Realm stand-in looks this class up by name).
 */
public final class DefaultRealmModuleMediator {

    private DefaultRealmModuleMediator() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object createDetachedCopy(Object realmObject, int maxDepth, Map cache) {
        if (realmObject instanceof Program) {
            return ProgramRealmProxy.createDetachedCopy((Program) realmObject, 0, maxDepth, cache);
        }
        if (realmObject instanceof Workout) {
            return w0.B0((Workout) realmObject, 0, maxDepth, cache);
        }
        if (realmObject instanceof ProgramExercise) {
            return ExerciseRealmProxy2.createDetachedCopy((ProgramExercise) realmObject, 0, maxDepth, cache);
        }
        if (realmObject instanceof Exercise) {
            return ExerciseRealmProxy2.createDetachedCopy((Exercise) realmObject, 0, maxDepth, cache);
        }
        return null;
    }
}
