/*
 * Wraps a caller-supplied Realm to list every Workout in one of two orders.
 */
package app.data.repository;

import app.model2.Workout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class WorkoutRepository {

	public Realm realmDb;

	// Kotlin callers read it as `realm`.
	public Realm getRealm() {
		return realmDb;
	}

	public WorkoutRepository(Realm realmDb) {
		this.realmDb = realmDb;
	}

	public final RealmResults<Workout> getWorkoutsSortedById() {
		// Orders by the "id" field, largest first.
		return realmDb.where(Workout.class).findAll().sort("id", Sort.DESCENDING);
	}

	public final RealmResults<Workout> getWorkoutsSortedByDate() {
		// Orders by the "date" field, earliest first.
		return realmDb.where(Workout.class).findAll().sort("date", Sort.ASCENDING);
	}

}
