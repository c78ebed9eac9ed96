/*
 * Wraps a caller-supplied Realm to query Exercise objects, either all of them or one by id.
 */
package app.data.repository;

import app.model2.Exercise;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

public final class ExerciseRepository {

	public Realm realmDb;

	// Kotlin callers read it as `realm`.
	public Realm getRealm() {
		return realmDb;
	}

	public ExerciseRepository(Realm realmDb) {
		this.realmDb = realmDb;
	}

	public final RealmResults<Exercise> getAllExercises() {
		return realmDb.where(Exercise.class).findAll();
	}

	/**
	 * Exact, case-sensitive match on "id"; findFirst returns null when nothing matches.
	 */
	public final Exercise getExerciseById(String id) {
		return realmDb.where(Exercise.class)
				.equalTo("id", id, Case.SENSITIVE)
				.findFirst();
	}

}
