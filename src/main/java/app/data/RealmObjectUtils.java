package app.data;

import app.model2.Exercise;
import app.model2.Program;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

/**
 * The queries the view models run: programs in list order, and exercises.
 */
public final class RealmObjectUtils {

    private RealmObjectUtils() {
    }

    public static RealmQuery<Program> queryPrograms(Realm realm) {
        return realm.where(Program.class).sort("index", Sort.ASCENDING);
    }

    public static RealmQuery<Exercise> queryExercises(Realm realm) {
        return realm.where(Exercise.class);
    }
}
