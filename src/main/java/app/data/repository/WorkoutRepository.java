package app.data.repository;

import app.model2.Workout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class WorkoutRepository {

	public Realm realm;

	public WorkoutRepository(Realm realm) {
		this.realm = realm;
	}

	public final RealmResults<Workout> getWorkoutsSortedById() {
		// Highest id first.
		return realm.where(Workout.class).findAll().sort("id", Sort.DESCENDING);
	}

	public final RealmResults<Workout> getWorkoutsSortedByDate() {
		// Earliest date first.
		return realm.where(Workout.class).findAll().sort("date", Sort.ASCENDING);
	}

}
