/*
 * Gives ProgramRealmProxy the ProgramExercise and Exercise operations it needs for its exercise
 * list: a column-info type, copying into a Realm, and detaching. Both createDetachedCopy overloads
 * share one cache keyed by the managed object. For each object, reuse decides whether to build a
 * new unmanaged copy, refill a cached copy first reached deeper, or return the cached copy
 * unchanged. A ProgramExercise detaches its Exercise one level deeper, so maxDepth limits how far
 * links are followed.
 */
package app.data;

import app.model2.Exercise;
import app.model2.ProgramExercise;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The ProgramExercise proxy's part that ProgramRealmProxy calls for its exercise list: the column
 * info type, the copy into the realm and the detached copy (with its linked Exercise).
 */
public class ExerciseRealmProxy2 {

    public static final class ExerciseColumnInfo extends ColumnInfo {
        public ExerciseColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
        }

        /**
         * Empty body: nothing is copied from src into dst.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
        }
    }

    public static ProgramExercise copyOrUpdate(Realm realm, ExerciseColumnInfo columnInfo, ProgramExercise object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // update selects copyToRealmOrUpdate, which overwrites a stored object with the same
        // primary key; otherwise copyToRealm inserts a new one.
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Unmanaged copy down to maxDepth link levels; null past it. Objects met again are reused as
     * in ProgramRealmProxy.createDetachedCopy.
     */
    public static ProgramExercise createDetachedCopy(ProgramExercise realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked case: with maxDepth 1, a ProgramExercise at depth 1 is copied, but its Exercise
        // at depth 2 becomes null. A null input also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ProgramExercise unmanagedObject = (ProgramExercise) reuse(realmObject, currentDepth, cache);
        // A null from reuse means this object was already filled at this depth or a shallower one,
        // so its cached copy is returned as is.
        if (unmanagedObject == null) {
            return (ProgramExercise) cache.get(realmObject).b;
        }
        unmanagedObject.setId(realmObject.getId());
        // The linked Exercise goes through the same cache one level deeper, so an Exercise shared
        // by several program exercises is copied once.
        unmanagedObject.setExercise(createDetachedCopy(realmObject.getExercise(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setSide(realmObject.getSide());
        unmanagedObject.setDone(realmObject.isDone());
        unmanagedObject.setOrder(realmObject.getOrder());
        return unmanagedObject;
    }

    public static Exercise createDetachedCopy(Exercise realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Exercise unmanagedObject = (Exercise) reuse(realmObject, currentDepth, cache);
        if (unmanagedObject == null) {
            return (Exercise) cache.get(realmObject).b;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setAdvice(realmObject.getAdvice());
        unmanagedObject.setImage(realmObject.getImage());
        unmanagedObject.setVideoStartDuration(realmObject.getVideoStartDuration());
        unmanagedObject.setVideoLoopDuration(realmObject.getVideoLoopDuration());
        unmanagedObject.setVideoEndDuration(realmObject.getVideoEndDuration());
        unmanagedObject.setVideoTotalDuration(realmObject.getVideoTotalDuration());
        unmanagedObject.setNbLoopVideos(realmObject.getNbLoopVideos());
        // A new unmanaged list holding the same strings, so the detached copy doesn't point into
        // the managed list.
        RealmList<String> videos = new RealmList<String>();
        videos.addAll(realmObject.getVideos());
        unmanagedObject.setVideos(videos);
        unmanagedObject.setEnabled(realmObject.getEnabled());
        unmanagedObject.setLocalUpdate(realmObject.getLocalUpdate());
        unmanagedObject.setLatestUpdate(realmObject.getLatestUpdate());
        return unmanagedObject;
    }

    /** The copy to fill for this depth: a new one, the cached one refilled, or null to reuse it as is. */
    private static RealmModel reuse(RealmModel realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Keyed by the managed object, so one object met at two depths maps to one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // Only the two types detached here arrive, so anything that isn't an Exercise becomes
            // a ProgramExercise.
            RealmModel unmanagedObject = realmObject instanceof Exercise ? new Exercise() : new ProgramExercise();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            return unmanagedObject;
        }
        // Worked case: an object cached at depth 2 and now reached at depth 1 is refilled, so its
        // links get one more level. Reached again at depth 2 or deeper, it is left alone.
        if (currentDepth >= cachedObject.a) {
            return null;
        }
        // Records the shallower depth, so later visits at this depth or deeper skip the object.
        cachedObject.a = currentDepth;
        return cachedObject.b;
    }
}
